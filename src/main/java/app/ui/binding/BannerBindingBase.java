package app.ui.binding;

import android.view.View;

public abstract class BannerBindingBase extends i1.e_2 {
    /**
     * A pass-through base with no fields, forwarding all three arguments.
     */
    public BannerBindingBase(final View view, final int n, final Object o) {
        super(view, n, o);
    }
}
