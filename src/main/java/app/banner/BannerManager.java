/*
 * Chooses the first enabled unit of the placement and starts its load through BannerViewCache. A
 * BannerLoadCallback is handed the whole unit list, the chosen unit and this manager, and it wraps
 * a listener that places the finished view into the container. With no enabled unit, nothing
 * loads.
 */
package app.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import adconfig.UnitConfig;
import app.ads.BannerLoadCallback;
import app.ads.BannerViewCache;
import app.listener.BannerListener;
import app.nativead.NativeAdManager;

/** Loads a banner placement into the container a screen gives, one unit after another. */
public final class BannerManager {
    public final NativeAdManager nativeManager;
    public final BannerViewCache cache;

    public BannerManager(NativeAdManager nativeManager, BannerViewCache cache) {
        this.nativeManager = nativeManager;
        this.cache = cache;
    }

    public void loadBanner(Activity activity, String placementKey, String unitId, List<UnitConfig> units,
            ViewGroup container, BannerListener listener) {
        // Example: for units [A disabled, B enabled, C enabled], B is picked and C is never looked
        // at here.
        UnitConfig unit = null;
        for (UnitConfig candidate : units) {
            if (candidate.enabled) {
                unit = candidate;
                break;
            }
        }
        // This is reached for an empty list or for one with every unit disabled; the slot is
        // hidden so no blank space stays on the screen.
        if (unit == null) {
            container.setVisibility(View.GONE);
            if (listener != null) {
                listener.onAdFailed();
            }
            return;
        }
        // The wrapper clears the container before adding the view, so a later banner replaces an
        // earlier one instead of stacking; the caller's listener may be null.
        BannerLoadCallback callback = new BannerLoadCallback(new BannerListener() {
            @Override
            public void onViewReady(View view) {
                container.removeAllViews();
                container.addView(view);
                if (listener != null) {
                    listener.onViewReady(view);
                }
            }

            @Override
            public void onAdFailed() {
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        }, units, unit, this, activity, placementKey, unitId, container);
        BannerViewCache.loadUnit(activity, unit, callback);
    }
}
