package yi;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks under their shortened names.
 */
public final class l_2 {
    private l_2() {
    }

    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void m(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void o(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void p(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
