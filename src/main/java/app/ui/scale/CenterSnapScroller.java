/*
 * Smooth scroller that moves the target child's center onto the parent's center, at a speed scaled
 * by speedFactor.
 */
package app.ui.scale;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSnapScroller extends LinearSmoothScroller {

    public final float speedFactor;

    public CenterSnapScroller(Context context, float speedFactor) {
        super(context);
        this.speedFactor = speedFactor;
    }

    @Override
    public final int calculateDtToFit(
            int viewStart, int viewEnd,
            int boxStart, int boxEnd,
            int snapPreference
    ) {
        // Example: a child spanning 100..300 has center 200 and a box spanning 0..1000 has center
        // 500, so this returns 300. snapPreference is ignored.
        int childCenter = (viewEnd - viewStart) / 2 + viewStart;
        int parentCenter = (boxEnd - boxStart) / 2 + boxStart;
        return parentCenter - childCenter;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: at 420 dpi with speedFactor 1 this is about 0.06, and
        // speedFactor 2 halves it, doubling the speed.
        return 25f / displayMetrics.densityDpi / speedFactor;
    }
}
