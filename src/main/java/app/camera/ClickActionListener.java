/*
 * Maps an int kind fixed at construction to one of five owner classes: 0 CameraTipsDialog, 1
 * DialogFragmentTags, 2 SwapErrorDialog, 3 ViewTags, and any other value MessageDialog.
 */
package app.camera;

import android.view.View;

import ui.MessageDialog;
import dialogs.ViewTags;
import app.edit.state.SwapErrorDialog;
import app.ui.DialogFragmentTags;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;

    /**
     * Any int is accepted; no range check is made here.
     */
    public ClickActionListener(int kind) {
        this.kind = kind;
    }

    // Each case only reads a static field of its owner class; the click itself does nothing.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int tipsState = CameraTipsDialog.INITIAL_STATE;
                break;
            case 1:
                int dialogTag = DialogFragmentTags.DEFAULT_TAG;
                break;
            case 2:
                int errorStyle = SwapErrorDialog.DEFAULT_STYLE;
                break;
            case 3:
                int viewTag = ViewTags.DEFAULT_TAG;
                break;
            default:
                int messageState = MessageDialog.DEFAULT_STATE;
                break;
        }
    }
}
