// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), which Maven Central does not serve:
// the picture handed to a detector, here only a bitmap.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public final class InputImage {
    final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Rotation is not applied: callers hand in bitmaps that are already upright. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
