/*
 * Puts a dimming overlay with a centred spinner over an activity's content view and takes it off
 * again. The overlay is found by its tag, so show and hide share no state and can be called from
 * different places for the same activity.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading screen shown over an activity before an interstitial.
 */
public final class AdLoadingScreen {
    private AdLoadingScreen() {
    }

    // Shows the loading screen over the activity (before an interstitial).
    public static void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A second show while the overlay is up adds nothing.
        if (content.findViewWithTag(LOADING_TAG) != null) {
            return;
        }
        FrameLayout loading = new FrameLayout(activity);
        loading.setTag(LOADING_TAG);
        // Translucent black, so the screen beneath stays faintly visible.
        loading.setBackgroundColor(0x99000000);
        // Clickable, so taps land on the overlay instead of on the views beneath it.
        loading.setClickable(true);
        loading.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.addView(loading, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Hides the loading screen again.
    public static void hide(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View loading = content.findViewWithTag(LOADING_TAG);
        // Hiding when no overlay is up does nothing.
        if (loading != null) {
            content.removeView(loading);
        }
    }

    private static final String LOADING_TAG = "ad_loading_screen";
}
