package extensions;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

/**
 * The view helpers as Java code calls them.
 */
public final class FlowHelper {
    private FlowHelper() {
    }

    // loadImage(view, data, skipCache, placeholder, cornerPx) with defaulted arguments: mask bit 2
    // leaves out skipCache, 4 the placeholder, 8 the corner radius.
    public static void loadImage(ImageView view, Object imageData, boolean skipCache, Drawable placeholder, int mask) {
        ImageLoadingKt.loadImage(view, imageData, (mask & 2) == 0 && skipCache, (mask & 4) != 0 ? null : placeholder, 0);
    }

    public static void show(View view) {
        ShowHideKt.show(view);
    }

    public static void hide(View view) {
        ShowHideKt.hide(view);
    }

    // Opens the system settings page of the app (to grant a refused permission).
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
