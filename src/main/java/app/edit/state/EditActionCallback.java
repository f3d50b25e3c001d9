/*
 * Runs when the camera tips are confirmed. It logs a confirm event only in edit mode ordinal 0,
 * stores in the app settings that the tips were accepted, and then calls the supplied confirmation
 * callback.
 */
package app.edit.state;

import analytics.AnalyticsEvent;
import app.camera.Action;
import app.camera.CameraTipsDialog;
import app.settings.AppSettings;
import kotlin.jvm.functions.Function0;
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment;
import app.ui.ScreenHelpers;

public final class EditActionCallback implements Action {
    public final EditFragment fragment;
    public final CameraTipsDialog navigator;
    public final Function0 onConfirm;

    public EditActionCallback(EditFragment fragment, CameraTipsDialog navigator, Function0 onConfirm) {
        this.fragment = fragment;
        this.navigator = navigator;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void run() {
        EditFragment editFragment = this.fragment;
        // Only ordinal 0 logs here. Every other edit mode skips the event but still runs the two
        // steps below.
        switch (editFragment.editMode.ordinal()) {
            case 0:
                ScreenHelpers.logEvent(navigator, AnalyticsEvent.CAMERA_TIPS_CONFIRM, null);
                break;
            default:
        }

        AppSettings.instance.put(Boolean.TRUE, AppSettings.cameraTipsAccepted);
        onConfirm.invoke();
    }
}
