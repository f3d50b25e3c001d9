/*
 * Holds one ShapeableImageView for ShapeImageViewBindingImpl, calling ViewDataBinding with zero
 * local fields and no binding component.
 */
package app.ui.binding;

import android.view.View;
import databinding.ViewDataBinding;

public abstract class ShapeImageViewBinding extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView imageView;

    public ShapeImageViewBinding(final View view, final com.google.android.material.imageview.ShapeableImageView imageView) {
        super(view, 0, null);
        this.imageView = imageView;
    }
}
