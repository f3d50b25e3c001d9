/*
 * Adds nothing to ViewDataBinding; it forwards the view, local field count and binding component
 * unchanged so BannerBinding can extend it.
 */
package app.ui.binding;

import android.view.View;
import databinding.ViewDataBinding;

public abstract class BannerBindingBase extends ViewDataBinding {
    public BannerBindingBase(final View view, final int localFieldCount, final Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }
}
