package misc;

import android.graphics.PointF;

/**
 * Values the drawing code shares instead of making new ones each time.
 */
public final class ViewConstants {
    // A point reused by text measuring on the main thread.
    public static final PointF sharedPoint = new PointF();

    private ViewConstants() {
    }
}
