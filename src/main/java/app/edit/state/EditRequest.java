/*
 * Bundles an EditFragment with an AddFaceDialog held as config; both fields are set once in the
 * constructor.
 */
package app.edit.state;

import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment;

public final class EditRequest {
    public final EditFragment fragment;
    public final AddFaceDialog config;

    public EditRequest(EditFragment fragment, AddFaceDialog config) {
        this.fragment = fragment;
        this.config = config;
    }
}
