/*
 * Holds an AppCompatImageView and a stroke view for FaceUserItemBinding, passing zero local fields
 * and no binding component to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import databinding.ViewDataBinding;

public abstract class UserImageStrokeBindingBase extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final android.view.View strokeView;

    public UserImageStrokeBindingBase(final View view, final androidx.appcompat.widget.AppCompatImageView imageView, final View strokeView) {
        super(view, 0, null);
        this.imageView = imageView;
        this.strokeView = strokeView;
    }
}
