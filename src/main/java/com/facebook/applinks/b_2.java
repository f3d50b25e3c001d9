package com.facebook.applinks;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.RawResourceDataSource;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;

import app.ads.TaskRunnable;
import app.ads.AdLoaderFactory;
import app.analytics.AnalyticsHub;
import app.ixdanex.App;

import com.veltelix.ads.NativeAdView;

import j2.i0_2;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import tracking.EventBundle;

/**
 * The screens' shared helpers: analytics (R), ad placements (N, O) and resource lookups.
 */
public final class b_2 {
    private static AnalyticsHub hub;

    private b_2() {
    }

    // Logs an event (an AnalyticsEvent, an EventBundle or a plain name) with its parameters.
    public static void R(Object host, Object event, Map params) {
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
    public static void N(Object host, String placement, Function0 action) {
        Activity activity = host instanceof Fragment ? ((Fragment) host).requireActivity() : (Activity) host;
        AdLoaderFactory.get(activity).getInterstitialManager().show(activity, placement, true,
                new TaskRunnable(() -> {
                    if (action != null) {
                        action.invoke();
                    }
                }, 1));
    }

    // Loads the native ad of the placement into the view.
    public static void O(View adView, String placement) {
        AdLoaderFactory.get(adView.getContext()).loadAndShowNative(adView.getContext(), (NativeAdView) adView, placement);
    }

    // The Uri of a raw resource, for the media player.
    public static Uri T(int rawRes) {
        return RawResourceDataSource.buildRawResourceUri(rawRes);
    }

    public static int A(int dimenRes, View view) {
        return view.getResources().getDimensionPixelSize(dimenRes);
    }

    public static Drawable B(int drawableRes, View view) {
        return ContextCompat.getDrawable(view.getContext(), drawableRes);
    }

    public static int z(int colorRes, View view) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    public static void u(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    // The Logcat tag of the event transport.
    public static String y(String tag) {
        return "TRuntime." + tag;
    }

    // Plays the video at the url in the player.
    public static void L(i0_2 player, String url) {
        player.m(MediaItem.fromUri(url));
    }

    // Logs the template picked from a category.
    public static void S(Object host, Object section, Object item) {
        R(host, "template_click", null);
    }
}
