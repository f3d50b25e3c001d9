/*
 * Passes the view, local field count and binding component straight to ViewDataBinding and
 * declares nothing else; GalleryItemBinding extends it.
 */
package app.ui.binding;

import android.view.View;
import databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {
    public EmptyBindingBase(final View view, final int localFieldCount, final Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }
}
