package app.prerequisite;

import android.app.Activity;
import android.view.View;

import androidx.viewbinding.ViewBindings;


import java.util.Collections;
import app.ui.ScreenHelpers;

/**
 * Looks up the views a screen binds, and reports the ads shown on them.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    // The view with the id inside the given view, or null.
    public static <T extends View> T findChildViewById(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }

    // Reports that an ad of the given format ("open", "interstitial") was shown.
    public static void logImpression(Activity activity, String adFormat) {
        ScreenHelpers.logEvent(activity, "ad_impression", Collections.singletonMap("ad_format", adFormat));
    }
}
