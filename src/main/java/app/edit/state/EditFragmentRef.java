/*
 * Holds one EditFragment reference, which is set in the constructor and then fixed.
 */
package app.edit.state;

import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment;

public final class EditFragmentRef {
    public final EditFragment fragment;

    public EditFragmentRef(EditFragment fragment) {
        this.fragment = fragment;
    }
}
