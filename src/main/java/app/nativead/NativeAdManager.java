/*
 * Loads native ads per placement by turning the placement into a unit key from the ads config,
 * then trying that key's units in list order until a loader takes the load. preloadNative starts
 * this on a copy of the unit list. loadNative skips units whose network has no loader here by
 * removing them and recursing. A filled loader is kept in loaders under its unit key; isReady
 * checks that map, and it also stops a second preload for the same key.
 */
package app.nativead;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adconfig.AdsConfig;
import adconfig.ConfigStore;
import adconfig.PlacementConfig;
import adconfig.UnitConfig;
import app.ads.AdLoadCallback;
import app.ads.AdNetwork;
import app.ads.BannerViewCache;
import app.ads.NativeLoadTask;
import app.listener.NativeAdLoader;
import app.media.CodecDispatcher;

/** Loads native ads per placement and keeps the preloaded ones by unit key until a view takes them. */
public final class NativeAdManager {
    public final Context context;
    /**
     * Loaders that filled, keyed by unit key, so placements that share a unit key also share one
     * kept ad.
     */
    public final HashMap<String, NativeAdLoader> loaders;

    public NativeAdManager(Context context) {
        this.context = context;
        this.loaders = new HashMap<>();
    }

    /**
     * Takes only the given manager's context; the new manager starts with no kept loaders.
     */
    public NativeAdManager(NativeAdManager manager, BannerViewCache cache) {
        this(manager.context);
    }

    /** The first enabled unit of the list, or null. */
    public UnitConfig pick(List<UnitConfig> units) {
        for (UnitConfig unit : units) {
            if (unit.enabled) {
                return unit;
            }
        }
        return null;
    }

    /** The loader for the unit's network, or null for a network without native ads here. */
    public static NativeAdLoader toLoader(UnitConfig unit) {
        if (CodecDispatcher.findByLabel(unit.network) == AdNetwork.ADMOB) {
            return new AdmobNativeLoader(unit.unitId);
        }
        return null;
    }

    private static String unitKey(Context context, String placementKey) {
        AdsConfig config = CodecDispatcher.getConfigStore(context).getAdsConfig();
        // The result is null when the config, its placement map or the placement is missing, or
        // when the placement is disabled, so such a placement never loads or reports ready.
        PlacementConfig placement = config != null && config.placements != null ? config.placements.get(placementKey) : null;
        return placement != null && placement.enabled ? placement.unitKey : null;
    }

    public boolean isReady(String placementKey) {
        String unitKey = unitKey(context, placementKey);
        return unitKey != null && loaders.containsKey(unitKey);
    }

    /** Loads the placement's native ad ahead of its view, unless one is already kept. */
    public void preloadNative(Context context, String placementKey, AdLoadCallback callback) {
        ConfigStore store = CodecDispatcher.getConfigStore(context);
        String unitKey = unitKey(context, placementKey);
        // Units stay null while ads are off in the store, so that case fails below the same way as
        // a missing unit list.
        List<UnitConfig> units = unitKey != null && store.isEnabled() && store.getAdsConfig().units != null
                ? store.getAdsConfig().units.get(unitKey) : null;
        // An already kept loader for this unit key is also reported as a failure, and the kept one
        // is left in place.
        if (units == null || loaders.containsKey(unitKey)) {
            if (callback != null) {
                callback.onFailure(new IllegalStateException("Native " + placementKey + " not loaded"));
            }
            return;
        }
        // The list is copied because loadNative removes units from it as it skips them.
        loadNative(context, placementKey, new ArrayList<>(units), new AdLoadCallback() {
            @Override
            public void onSuccess(Object ad) {
                loaders.put(unitKey, (NativeAdLoader) ad);
                if (callback != null) {
                    callback.onSuccess(ad);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        });
    }

    /** Tries the units in order until one fills. */
    public void loadNative(Context context, String placementKey, List<UnitConfig> units, AdLoadCallback callback) {
        UnitConfig unit = pick(units);
        NativeAdLoader loader = unit != null ? toLoader(unit) : null;
        // Example: for units [A disabled, B enabled on another network, C enabled on AdMob], pick
        // returns B and toLoader gives null, so B is removed and the recursion picks C. Each step
        // removes one unit, so the recursion ends, and with no enabled unit left the callback gets
        // a failure.
        if (loader == null) {
            if (unit != null) {
                units.remove(unit);
                loadNative(context, placementKey, units, callback);
            } else if (callback != null) {
                callback.onFailure(new IllegalStateException("No native unit filled " + placementKey));
            }
            return;
        }
        loader.load(context, new NativeLoadTask(callback, placementKey, units, unit, this, context, 1));
    }
}
