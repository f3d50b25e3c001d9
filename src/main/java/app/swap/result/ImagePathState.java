/*
 * Immutable pair of an image path and a watermark flag; the path goes through
 * Checks.checkParameter before it is stored.
 */
package app.swap.result;

import runtime.Checks;

public final class ImagePathState {

    public final String imagePath;
    public final boolean hasWatermark;

    public ImagePathState(String imagePath,boolean hasWatermark) {
        Checks.checkParameter(imagePath, "imagePath");
        this.imagePath = imagePath;
        this.hasWatermark = hasWatermark;
    }
}
