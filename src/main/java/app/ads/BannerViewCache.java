/*
 * Keeps loaded banner views by unit key. preload reads the placement from the ConfigStore's ads
 * config and skips it when it is off or when its unit key is unknown, already cached or already
 * loading; otherwise it starts load with a copy of that key's unit list. load picks the first
 * enabled unit, marks the key as loading and hands loadUnit a ViewCacheCallback that holds the
 * list and the chosen unit; loadUnit makes the AdMob request.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import adconfig.AdsConfig;
import adconfig.ConfigStore;
import adconfig.PlacementConfig;
import adconfig.UnitConfig;
import app.listener.BannerListener;
import app.media.CodecDispatcher;

/** Preloaded banner views by unit key, and the loading of one banner unit after another. */
public final class BannerViewCache {
    public final ConfigStore configStore;
    public final HashMap<String, View> views;
    /**
     * Unit keys that have a load under way. Both this set and views are keyed by unit key, so two
     * placements that share a unit key share one banner and one load.
     */
    public final LinkedHashSet<String> loadingKeys;

    public BannerViewCache(Context context) {
        this.configStore = CodecDispatcher.getConfigStore(context);
        this.views = new HashMap<>();
        this.loadingKeys = new LinkedHashSet<>();
    }

    /** Loads the placement's banner into the cache unless it is there or loading. */
    public void preload(Activity activity, BannerListener listener, String placementKey) {
        AdsConfig config = configStore.getAdsConfig();
        PlacementConfig placement = config != null && config.placements != null ? config.placements.get(placementKey) : null;
        String unitKey = placement != null ? placement.unitKey : null;
        // In every one of these cases the listener hears nothing.
        if (placement == null || !placement.enabled || unitKey == null || config.units == null
                || !config.units.containsKey(unitKey) || views.containsKey(unitKey) || loadingKeys.contains(unitKey)) {
            return;
        }
        // The copy lets pending be changed without touching the config's own list.
        load(activity, placementKey, unitKey, new ArrayList<>(config.units.get(unitKey)), listener);
    }

    public void load(Context context, String placementKey, String unitKey, List<UnitConfig> pending, BannerListener listener) {
        UnitConfig unit = null;
        // List order decides. With [mintegral off, admob on], the AdMob entry is picked; disabled
        // entries stay in pending.
        for (UnitConfig candidate : pending) {
            if (candidate.enabled) {
                unit = candidate;
                break;
            }
        }
        if (unit == null) {
            // An empty or all-disabled list ends the attempt here.
            loadingKeys.remove(unitKey);
            if (listener != null) {
                listener.onAdFailed();
            }
            return;
        }
        loadingKeys.add(unitKey);
        loadUnit(context, unit, new ViewCacheCallback(listener, this, unitKey, pending, unit, context, placementKey));
    }

    /** Loads one banner unit; only AdMob units have banners here. */
    public static void loadUnit(Context context, UnitConfig unit, BannerListener listener) {
        // Any other network fails at once through the same listener, and no request is made.
        if (CodecDispatcher.findByLabel(unit.network) != AdNetwork.ADMOB) {
            listener.onAdFailed();
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdUnitId(unit.unitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onViewReady(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailed();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
