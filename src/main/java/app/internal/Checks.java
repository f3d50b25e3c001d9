package app.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks, as the compiled code calls them.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
