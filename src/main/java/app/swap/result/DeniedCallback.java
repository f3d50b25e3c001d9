package app.swap.result;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.result.SwapResultFragment;

import callbacks.ConfirmAction;
import kotlin.Unit;

/**
 * Storage permission refused (below Android 10): opens the app's settings page, where the user can grant
 * it; SharedCallback saves once the user is back with the permission.
 */
public final class DeniedCallback implements ConfirmAction {
    public final SwapResultFragment fragment;
    public final int kind;

    public DeniedCallback(SwapResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        if (fragment.getActivityLauncher() != null) {
            fragment.getActivityLauncher().launch(intent);
        }
        return Unit.INSTANCE;
    }
}
