package app.camera;

import android.content.Context;

import ui.MessageDialog;
import dialogs.LifecycleCallback;
import extensions.FlowHelper;
import util.Checks;

/**
 * Whatever the kind, run() opens the app settings screen for the host's context; the kind value
 * changes nothing.
 */
public final class FragmentContextAction implements LifecycleCallback {
    public final int kind;
    public final MessageDialog host;

    public FragmentContextAction(MessageDialog fragmentHost, int kind) {
        this.kind = kind;
        this.host = fragmentHost;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context contextRequireContext = this.host.requireContext();
                Checks.notNullValue(contextRequireContext, "requireContext(...)");
                FlowHelper.openAppSettings(contextRequireContext);
                break;
            case 1:
                Context contextRequireContext2 = this.host.requireContext();
                Checks.notNullValue(contextRequireContext2, "requireContext(...)");
                FlowHelper.openAppSettings(contextRequireContext2);
                break;
            default:
                Context contextRequireContext3 = this.host.requireContext();
                Checks.notNullValue(contextRequireContext3, "requireContext(...)");
                FlowHelper.openAppSettings(contextRequireContext3);
                break;
        }
    }

    /**
     * Skipping is a no-op.
     */
    @Override
    public final void onSkip() {
    }
}
