/*
 * Pairs a SwapErrorDialog with an EditFragment; both are set once in the constructor and neither
 * is checked for null.
 */
package app.edit.state;

import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment;

public final class EditFragmentState {
    public final SwapErrorDialog state;
    public final EditFragment fragment;

    public EditFragmentState(SwapErrorDialog state, EditFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }
}
