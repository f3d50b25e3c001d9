package image;

import android.graphics.Bitmap;

/**
 * A bitmap that can be drawn in software.
 */
public final class SoftwareBitmap {
    private SoftwareBitmap() {
    }

    // A bitmap that can be drawn in software: a hardware bitmap is copied, any other is kept.
    public static Bitmap of(Bitmap bitmap) {
        if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        return bitmap;
    }
}
