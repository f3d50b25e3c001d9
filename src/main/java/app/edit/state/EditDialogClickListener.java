/*
 * Handles the two option buttons of the add-face dialog: action 0 is the first option and any
 * other value the second. Each path does nothing when the dialog has no listener. Otherwise it
 * logs the option's event for edit mode ordinal 0 or 1, dismisses the dialog through the
 * listener's config, and asks the fragment to swap. The navigation action is coded 3 for the first
 * option and 2 for the second.
 */
package app.edit.state;

import android.view.View;

import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment;

import analytics.AnalyticsEvent;
import app.ui.ScreenHelpers;

public final class EditDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AddFaceDialog owner;

    public EditDialogClickListener(AddFaceDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EditRequest request;
        EditFragment fragment;
        int defaultStyle;
        switch (this.action) {
            case 0:
                defaultStyle = AddFaceDialog.DEFAULT_STYLE;
                AddFaceDialog dialog = this.owner;
                // The listener holds both the fragment to act on and the config whose dismiss
                // closes the dialog. A null listener makes the click a no-op.
                request = dialog.listener;
                if (request != null) {
                    fragment = request.fragment;
                    switch (fragment.editMode.ordinal()) {
                        case 0:
                            ScreenHelpers.logEvent(fragment, AnalyticsEvent.ADD_FACE_FIRST_OPTION, null);
                            break;
                        case 1:
                            ScreenHelpers.logEvent(fragment, AnalyticsEvent.ADD_FACE_FIRST_OPTION_ALT, null);
                    }

                    request.config.dismiss();
                    // The dialog is dismissed before requestSwap is called, so it is already
                    // closing when the swap is requested.
                    EditFragment.requestSwap(fragment, new EditNavigationAction(fragment, 3));
                }
                break;
            default:
                defaultStyle = AddFaceDialog.DEFAULT_STYLE;
                dialog = this.owner;
                request = dialog.listener;
                if (request != null) {
                    fragment = request.fragment;
                    switch (fragment.editMode.ordinal()) {
                        case 0:
                            ScreenHelpers.logEvent(fragment, AnalyticsEvent.ADD_FACE_SECOND_OPTION, null);
                            break;
                        case 1:
                            ScreenHelpers.logEvent(fragment, AnalyticsEvent.ADD_FACE_SECOND_OPTION_ALT, null);
                    }

                    request.config.dismiss();
                    EditFragment.requestSwap(fragment, new EditNavigationAction(fragment, 2));
                }
        }

    }
}
