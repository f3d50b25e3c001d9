package app.shape;

import android.graphics.RectF;

/** The size of a shape's corner for given bounds. */
public interface CornerSize {
    float getCornerSize(RectF bounds);
}
