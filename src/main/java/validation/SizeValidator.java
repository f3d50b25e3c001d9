package validation;

import android.os.Looper;

/** Checks that a view's state is changed on the main thread. */
public final class SizeValidator {
    private SizeValidator() {
    }

    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
