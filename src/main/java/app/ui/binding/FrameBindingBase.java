package app.ui.binding;

import android.view.View;

public abstract class FrameBindingBase extends i1.e_2 {
    /**
     * Adds nothing; all three arguments go unchanged to the base.
     */
    public FrameBindingBase(final View view, final int n, final Object o) {
        super(view, n, o);
    }
}
