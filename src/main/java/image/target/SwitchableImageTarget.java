/*
 * ImageViewTarget whose viewType picks, in applyResource, bitmap display for 0 and drawable
 * display for any other value.
 */
package image.target;

import android.widget.ImageView;

public final class SwitchableImageTarget extends ImageViewTarget {
    public final int viewType;

    public SwitchableImageTarget(ImageView view, int viewType) {
        super(view);
        this.viewType = viewType;
    }

}
