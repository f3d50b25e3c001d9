/*
 * Static, stateless helpers that forward Kotlin's equality and null checks to Intrinsics;
 * sanitizeStackTrace instead edits the given throwable in place and returns it.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks, as the compiled code calls them.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * The same check as checkNotNullParameter, under a second name.
     */
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    // Drops the frames of the given class from the top of the throwable's stack trace.
    public static Throwable sanitizeStackTrace(String classNameToDrop, Throwable throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // Index of the deepest frame from that class; it stays -1 when there is none, so the whole
        // trace is kept.
        int last = -1;
        for (int index = 0; index < stackTrace.length; index++) {
            if (classNameToDrop.equals(stackTrace[index].getClassName())) {
                last = index;
            }
        }
        // Keeps only the frames below that index: for classes [A, X, B, X, C] and X, the trace
        // becomes [C], which also drops A and B.
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }
}
