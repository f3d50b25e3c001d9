package app.camera;

import android.view.View;

import ui.MessageDialog;
import dialogs.ViewTags;
import app.edit.state.SwapErrorDialog;
import app.ui.DialogFragmentTags;

/**
 * The kind selects a case in onClick; values outside 0 to 3 fall to the default case.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int kind;

    public ClickActionListener(int kind) {
        this.kind = kind;
    }

    // Each case only reads a static field of its owner class; the click itself does nothing.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = CameraTipsDialog.INITIAL_STATE;
                break;
            case 1:
                int i2 = DialogFragmentTags.DEFAULT_TAG;
                break;
            case 2:
                int i3 = SwapErrorDialog.DEFAULT_STYLE;
                break;
            case 3:
                int i4 = ViewTags.DEFAULT_TAG;
                break;
            default:
                int i5 = MessageDialog.DEFAULT_STATE;
                break;
        }
    }
}
