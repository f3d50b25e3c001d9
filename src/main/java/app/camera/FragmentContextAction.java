/*
 * Opens the system app settings from a MessageDialog. Every kind (0, 1 and any other value) takes
 * the dialog's context through requireContext and passes it to FlowHelper.openAppSettings, so the
 * branches differ only in their local names. onSkip is empty.
 */
package app.camera;

import android.content.Context;

import ui.MessageDialog;
import dialogs.LifecycleCallback;
import extensions.FlowHelper;
import util.Checks;

public final class FragmentContextAction implements LifecycleCallback {
    public final int kind;
    public final MessageDialog host;

    public FragmentContextAction(MessageDialog host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // requireContext throws if the dialog is not attached to a context, so run must be
                // called while it is attached.
                Context cameraContext = this.host.requireContext();
                Checks.notNullValue(cameraContext, "requireContext(...)");
                FlowHelper.openAppSettings(cameraContext);
                break;
            case 1:
                Context context = this.host.requireContext();
                Checks.notNullValue(context, "requireContext(...)");
                FlowHelper.openAppSettings(context);
                break;
            default:
                Context galleryContext = this.host.requireContext();
                Checks.notNullValue(galleryContext, "requireContext(...)");
                FlowHelper.openAppSettings(galleryContext);
                break;
        }
    }

    @Override
    public final void onSkip() {
    }
}
