package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import c5.a_2;

/**
 * Holds a single title text inside the root; getRoot returns the root layout unchanged.
 */
public final class LinearTextBinding implements a_2 {
    public final LinearLayoutCompat root;
    public final AppCompatTextView titleText;

    public LinearTextBinding(LinearLayoutCompat rootView, AppCompatTextView titleText) {
        this.root = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
