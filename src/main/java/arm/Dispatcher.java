/*
 * Maps operation codes to reflective reads and writes of a target's declared fields. A code's
 * position in GETTERS or SETTERS selects the matching name in FIELDS. Fixed branches handle the
 * Parcel writes, copy and the remaining query methods. No state is kept between calls.
 */
package arm;

import android.os.Parcel;

import java.lang.reflect.Field;

/**
 * The dispatcher TrendingItem's members route through, by operation index. Only the operations on
 * its fields work: get (248 type, 254 premium, 246 src, 247 thumbnail, 245 gif), set (259, 256,
 * 257, 258, 255), copy (244) and the parcel writes (267 string, 272 int). The others - probes,
 * lookup tables and hidden text - are inert: probes read -1, tables are blank, texts are not built.
 */
public final class Dispatcher {
    /**
     * FIELDS, GETTERS and SETTERS are parallel arrays: index 2, for example, ties "src" to read
     * code 246 and write code 257, so all three must be reordered together.
     */
    private static final String[] FIELDS = {"type", "isPremium", "src", "thumbnail", "gif"};
    private static final int[] GETTERS = {248, 254, 246, 247, 245};
    private static final int[] SETTERS = {259, 256, 257, 258, 255};

    // Large enough for the fixed tables TrendingItem fills when it loads.
    private static final int TABLE_SIZE = 16;

    private Dispatcher() {
    }

    /**
     * Looks up op in ops and returns the same-index field of the target's own class, made
     * accessible. It returns null when op is absent and throws IllegalStateException when the
     * class lacks the field. Superclass fields are not searched.
     */
    private static Field field(Object target, int[] ops, int op) {
        for (int i = 0; i < ops.length; i++) {
            if (ops[i] == op) {
                try {
                    Field field = target.getClass().getDeclaredField(FIELDS[i]);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /**
     * Code 244 returns a copy; any getter code returns that field's value; any other code returns
     * target itself.
     */
    public static Object applyObject(int op, Object target) {
        try {
            if (op == 244) {
                // The target's class needs a no-argument constructor; without one the exception is
                // rethrown as IllegalStateException.
                Object copy = target.getClass().getDeclaredConstructor().newInstance();
                // The copy goes through every getter code, so all five named fields are read from
                // target and written to the copy.
                for (int getter : GETTERS) {
                    field(copy, GETTERS, getter).set(copy, field(target, GETTERS, getter).get(target));
                }
                return copy;
            }
            Field field = field(target, GETTERS, op);
            return field == null ? target : field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Code 267 casts target to Parcel and writes value as a string. Setter codes assign the
     * matching field, and any other code changes nothing.
     */
    public static void acceptObjects(int op, Object target, Object value) {
        if (op == 267) {
            ((Parcel) target).writeString((String) value);
            return;
        }
        Field field = field(target, SETTERS, op);
        if (field != null) {
            try {
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Only code 272 has an effect: it casts target to Parcel and writes the int.
     */
    public static void acceptObjectInt(int op, Object target, int value) {
        if (op == 272) {
            ((Parcel) target).writeInt(value);
        }
    }

    public static void acceptObject(int op, Object target) {
    }

    /**
     * Null-safe equality that ignores op: two nulls are equal, otherwise first.equals(second)
     * decides.
     */
    public static boolean testObjects(int op, Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * True only for Boolean.TRUE; null and every other value give false.
     */
    public static boolean testObject(int op, Object value) {
        return Boolean.TRUE.equals(value);
    }

    public static int call(int op, Object... args) {
        return 0;
    }

    public static Object callObject(int op) {
        return new Object();
    }

    public static Object tableAt(int op) {
        return null;
    }

    /**
     * Each call returns a fresh array of TABLE_SIZE entries, all -1, whatever op is.
     */
    public static int[] intsAt(int op) {
        int[] probes = new int[TABLE_SIZE];
        java.util.Arrays.fill(probes, -1);
        return probes;
    }

    public static int[] intsFor(int op, int size) {
        return new int[TABLE_SIZE];
    }

    public static short[] shortsFor(int op, int size) {
        return new short[TABLE_SIZE];
    }

    public static char[] charsFor(int op, int size) {
        return new char[size];
    }

    /**
     * A null text gives an empty array; otherwise its characters are returned as a new array.
     */
    public static char[] charsOf(int op, String text) {
        return text == null ? new char[0] : text.toCharArray();
    }
}
