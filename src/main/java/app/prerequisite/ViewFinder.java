package app.prerequisite;

import android.app.Activity;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.facebook.applinks.b_2;

import java.util.Collections;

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
        b_2.R(activity, "ad_impression", Collections.singletonMap("ad_format", adFormat));
    }
}
