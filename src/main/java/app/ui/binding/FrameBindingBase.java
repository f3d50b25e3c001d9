/*
 * Forwards the view, local field count and binding component to ViewDataBinding unchanged;
 * FrameBinding builds on it.
 */
package app.ui.binding;

import android.view.View;
import databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
    public FrameBindingBase(final View view, final int localFieldCount, final Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }
}
