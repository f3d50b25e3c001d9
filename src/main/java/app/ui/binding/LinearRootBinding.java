/*
 * Wraps a single LinearLayoutCompat and returns it from getRoot(); it has no child view fields and
 * stores the reference unchecked.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import binding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public LinearRootBinding(LinearLayoutCompat rootView) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
