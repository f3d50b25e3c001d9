/*
 * Keeps references to a ConstraintLayout root, an FSTextButton and a divider view, stored as
 * passed in and unchecked; getRoot() returns the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton;

import binding.ViewBinding;

public final class ConstraintTextButtonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FSTextButton button;
    public final View divider;

    /**
     * The textAction argument is stored in the field named button.
     */
    public ConstraintTextButtonBinding(ConstraintLayout rootView, FSTextButton textAction, View divider) {
        this.root = rootView;
        this.button = textAction;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
