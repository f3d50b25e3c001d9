package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;

import app.ads.TaskRunnable;
import app.ads.AdLoaderFactory;
import app.analytics.AnalyticsHub;
import app.ixdanex.App;

import com.veltelix.ads.NativeAdView;

import player.VideoPlayer;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import tracking.EventBundle;

/**
 * The screens' shared helpers: analytics (logEvent), ad placements (showInterstitial, loadNativeAd) and the video
 * player.
 */
public final class ScreenHelpers {
    private static AnalyticsHub hub;

    private ScreenHelpers() {
    }

    // Logs an event (an AnalyticsEvent, an EventBundle or a plain name) with its parameters.
    public static void logEvent(Object host, Object event, Map params) {
        String name;
        if (event instanceof AnalyticsEvent) {
            name = ((AnalyticsEvent) event).eventName();
        } else if (event instanceof EventBundle) {
            name = ((EventBundle) event).name;
        } else {
            name = String.valueOf(event);
        }
        HashMap<String, String> values = null;
        if (params != null) {
            values = new HashMap<>();
            for (Object item : params.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                Object key = entry.getKey();
                values.put(key instanceof AnalyticsParam ? ((AnalyticsParam) key).paramName() : String.valueOf(key),
                        entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        if (hub == null) {
            hub = new AnalyticsHub(App.getContext());
        }
        hub.reportEvent(name, values, true);
    }

    // Shows the interstitial of the placement, then runs the action.
    public static void showInterstitial(Object host, String placement, Function0 action) {
        Activity activity = host instanceof Fragment ? ((Fragment) host).requireActivity() : (Activity) host;
        AdLoaderFactory.get(activity).getInterstitialManager().show(activity, placement, true,
                new TaskRunnable(() -> {
                    if (action != null) {
                        action.invoke();
                    }
                }, 1));
    }

    // Loads the native ad of the placement into the view.
    public static void loadNativeAd(View adView, String placement) {
        AdLoaderFactory.get(adView.getContext()).loadAndShowNative(adView.getContext(), (NativeAdView) adView, placement);
    }

    // The Logcat tag of the event transport.
    public static String transportLogTag(String tag) {
        return "TRuntime." + tag;
    }

    // Plays the video at the url in the player.
    public static void playUrl(VideoPlayer player, String url) {
        player.setMediaItem(MediaItem.fromUri(url));
    }

    // Logs the template picked from a category.
    public static void logTemplateClick(Object host, Object section, Object item) {
        logEvent(host, "template_click", null);
    }
}
