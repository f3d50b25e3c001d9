/*
 * Runs one of two camera-tips actions, chosen by the kind that each constructor fixes. Kind 0
 * holds a CameraFragment and logs that the tips were shown, but only when the fragment's edit mode
 * is the first enum constant. Kind 1 holds the given lambda, logs the confirmation, stores that
 * the tips were accepted and then invokes the held target.
 */
package app.camera;

import analytics.AnalyticsEvent;
import app.settings.AppSettings;

import com.evvemex.ai.swap.magic.photo.edit.presentation.camera.CameraFragment;

import app.dispatch.SwitchLambda;
import functions.ConfirmAction;
import app.ui.ScreenHelpers;

public final class CameraActionRunnable implements Action {
    public final int kind;
    public final Object target;
    public final CameraTipsDialog owner;

    public CameraActionRunnable(CameraTipsDialog cameraTipsDialog, SwitchLambda switchLambda) {
        this.kind = 1;
        this.owner = cameraTipsDialog;
        this.target = switchLambda;
    }

    public CameraActionRunnable(CameraFragment cameraFragment, CameraTipsDialog cameraTipsDialog) {
        this.kind = 0;
        this.target = cameraFragment;
        this.owner = cameraTipsDialog;
    }

    @Override
    public final void run() {
        Object target = this.target;
        CameraTipsDialog cameraTipsDialog = this.owner;
        switch (this.kind) {
            case 0:
                if (((CameraFragment) target).editMode.ordinal() == 0) {
                    ScreenHelpers.logEvent(cameraTipsDialog, AnalyticsEvent.CAMERA_TIPS_SHOWN, null);
                }
                break;
            default:
                ScreenHelpers.logEvent(cameraTipsDialog, AnalyticsEvent.CAMERA_TIPS_CONFIRMED, null);
                // The accepted flag is stored before the target runs, so it is already set
                // whatever the target then does.
                AppSettings.instance.put(Boolean.TRUE, AppSettings.cameraTipsAccepted);
                ((ConfirmAction) target).invoke();
                break;
        }
    }
}
