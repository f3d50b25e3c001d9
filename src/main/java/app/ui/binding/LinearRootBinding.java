package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import c5.a_2;

/**
 * Wraps only the root layout, which getRoot returns as given.
 */
public final class LinearRootBinding implements a_2 {
    public final LinearLayoutCompat root;

    public LinearRootBinding(LinearLayoutCompat rootView) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
