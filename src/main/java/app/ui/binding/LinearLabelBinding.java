/*
 * Pairs a LinearLayoutCompat root with one text label, storing both as given without null checks;
 * getRoot() returns the root rather than the label.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import binding.ViewBinding;

public final class LinearLabelBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView label;

    public LinearLabelBinding(LinearLayoutCompat rootView, AppCompatTextView label) {
        this.root = rootView;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
