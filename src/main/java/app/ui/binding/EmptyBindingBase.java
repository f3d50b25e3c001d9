package app.ui.binding;

import android.view.View;

/**
 * Adds no fields; the constructor passes all three arguments straight through.
 */
public abstract class EmptyBindingBase extends i1.e_2 {
    public EmptyBindingBase(final View view, final int n, final Object o) {
        super(view, n, o);
    }
}
