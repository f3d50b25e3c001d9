package extensions;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.ixdanex.App;
import app.prerequisite.LruPool;
import app.result.ErrorCode;
import app.result.PayloadHolder;
import app.ui.BaseFragment;

import callback.ResultCallback;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The view helpers as Java code calls them, and the request states a view model publishes: a new
 * PayloadHolder per state whose error code says LOADING, SUCCESS (payload set) or ERROR (message
 * set); the first value of a state flow has no code yet.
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

    public static void gone(View view) {
        EditExtensionsKt.gone(view);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    // The premium entry of a premium user's action bar is not shown.
    public static void setupPremiumText(View textPremium) {
        EditExtensionsKt.gone(textPremium);
    }

    public static int dimenPx(int dimenRes) {
        return ImageLoadingKt.dimenPixelSize(dimenRes);
    }

    public static Drawable drawable(int drawableRes) {
        return ContextCompat.getDrawable(App.getContext(), drawableRes);
    }

    // A plain drawable of the colour resource, as an image's placeholder.
    public static Drawable colorOf(int colorRes) {
        return new ColorDrawable(ContextCompat.getColor(App.getContext(), colorRes));
    }

    public static String getString(int resId) {
        return App.getContext().getString(resId);
    }

    // Hands a request state to the screen: run() while loading, onSuccess() or onFailure() once
    // done, onSkip() while nothing was asked yet.
    public static void handleResult(BaseFragment fragment, PayloadHolder state, ResultCallback callback) {
        LruPool error = state.error;
        Object code = error == null ? null : error.code;
        if (code == ErrorCode.LOADING) {
            callback.run();
        } else if (code == ErrorCode.SUCCESS) {
            callback.onSuccess();
        } else if (code == ErrorCode.ERROR) {
            callback.onFailure();
        } else {
            callback.onSkip();
        }
    }

    public static void startLoading(MutableStateFlow state) {
        state.setValue(newState(ErrorCode.LOADING, "", null));
    }

    public static void emitSuccess(MutableStateFlow state, Object payload) {
        state.setValue(newState(ErrorCode.SUCCESS, "", payload));
    }

    public static void emitError(MutableStateFlow state, Throwable error) {
        String message = error.getMessage();
        state.setValue(newState(ErrorCode.ERROR, message == null ? error.toString() : message, null));
    }

    private static PayloadHolder newState(ErrorCode code, String message, Object payload) {
        PayloadHolder holder = new PayloadHolder();
        holder.setError(code, message);
        holder.payload = payload;
        return holder;
    }
}
