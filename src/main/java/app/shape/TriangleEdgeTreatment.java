/*
 * Adds an arc, then a line, to the given ShapePath.
 */
package app.shape;

import com.bumptech.glide.c_2;

public final class TriangleEdgeTreatment extends c_2 {

    @Override
    public final void p(float length, float center, ShapePath shapePath) {
        final float leftEdge = length * center;
        shapePath.addArc(leftEdge, 180, 90);

        // sin 90° is 1 and sin 0° is 0, so the line ends at (center × length, 0).
        float midX = (float) (Math.sin(Math.toRadians(90)) * center * length);
        float midY = (float) (Math.sin(Math.toRadians(0)) * center * length);
        shapePath.lineTo(midX, midY);
    }

}
