/*
 * Holds a ShapeableImageView and a stroke view for FaceDemoItemBinding, passing zero local fields
 * and no binding component to ViewDataBinding; both references are stored as given.
 */
package app.ui.binding;

import android.view.View;
import databinding.ViewDataBinding;

public abstract class ImageStrokeBindingBase extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final android.view.View strokeView;

    public ImageStrokeBindingBase(final View view, final com.google.android.material.imageview.ShapeableImageView imageView, final View strokeView) {
        super(view, 0, null);
        this.imageView = imageView;
        this.strokeView = strokeView;
    }
}
