/*
 * Forwards to Kotlin's Intrinsics checks for Java callers. Each require method throws when its
 * value is null, with the given name or expression in the message.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** Null and equality checks of the merged runnables, as Kotlin's. */
public final class Checks {
    private Checks() {
    }

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Uses Java string concatenation, so a null second gives the text null. For example,
     * concat("ping", "123") is "ping123".
     */
    public static String concat(String first, Object second) {
        return first + second;
    }
}
