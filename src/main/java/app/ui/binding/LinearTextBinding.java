/*
 * Holds a LinearLayoutCompat root and its title text view as passed in, with no null checks;
 * getRoot() gives the root, and titleText must be read directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import binding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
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
