package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/** Null checks of the ads code, as Kotlin's. */
public final class Checks {
    private Checks() {
    }

    public static void checkNamedNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
