/*
 * Holds one AppCompatImageView for subclasses such as GalleryImageBinding, calling ViewDataBinding
 * with zero local fields and no binding component.
 */
package app.ui.binding;

import android.view.View;
import databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public ImageBindingBase(final View view, final androidx.appcompat.widget.AppCompatImageView imageView) {
        super(view, 0, null);
        this.imageView = imageView;
    }
}
