/*
 * Copies an array into a new, resizable ArrayList, unlike the fixed-size view that Arrays.asList
 * returns.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Array helpers, as Kotlin's toList. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List toList(Object[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
