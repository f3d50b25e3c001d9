/*
 * Item decoration that, on each draw, scales every visible child by its horizontal distance from
 * the parent's center, so the centered item is full size and items farther out shrink.
 */
package app.ui.scale;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import runtime.Checks;

public final class ScaleItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Checks.checkParameter(c, "c");
        Checks.checkParameter(parent, "parent");
        Checks.checkParameter(state, "state");

        float initScale = 0.9f;
        float maxScale = 1.0f;
        float minShowOnParentRatio = 0.9f;
        // getWidth() / 2 is integer division, so an odd width loses its half pixel before the
        // float conversion.
        float parentCenterX = parent.getWidth() / 2;
        float maxDistanceToCenterX = parentCenterX * minShowOnParentRatio;
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            float distanceToCenterX = Math.abs(parentCenterX - (child.getLeft() + child.getRight()) / 2.0f);
            // Example: width 1000 gives center 500 and cap 450. A child centered at 275 is 225
            // away, so scale is 0.9 + 225 * 0.1 / 450 = 0.95. Beyond 450 it stays 0.9.
            distanceToCenterX = Math.min(distanceToCenterX, maxDistanceToCenterX);
            // Children grow from initScale at the edge to maxScale at the parent's horizontal center.
            float scale = initScale + (maxDistanceToCenterX - distanceToCenterX) * (maxScale - initScale) / maxDistanceToCenterX;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
