package app.ui.binding;

import android.view.View;
import databinding.ViewDataBinding;

public abstract class BannerBindingBase extends ViewDataBinding {
    /**
     * A pass-through base with no fields, forwarding all three arguments.
     */
    public BannerBindingBase(final View view, final int n, final Object o) {
        super(view, n, o);
    }
}
