/*
 * Wraps a caller's BannerListener for one unit attempt made by BannerManager.loadBanner. Success
 * passes straight through. Failure removes that unit from the list and calls loadBanner again with
 * the same placement, unit key, container and original listener, so each failure retries with one
 * unit fewer.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.banner.BannerManager;
import adconfig.UnitConfig;
import app.listener.BannerListener;

public final class BannerLoadCallback implements BannerListener {
    public final BannerListener listener;
    public final List ads;
    public final UnitConfig unit;
    public final BannerManager bannerManager;
    public final Activity activity;
    public final String placementKey;
    public final String unitId;
    public final ViewGroup container;

    public BannerLoadCallback(BannerListener listener, List ads, UnitConfig unit, BannerManager bannerManager, Activity activity, String placementKey, String unitId, ViewGroup container) {
        this.listener = listener;
        this.ads = ads;
        this.unit = unit;
        this.bannerManager = bannerManager;
        this.activity = activity;
        this.placementKey = placementKey;
        this.unitId = unitId;
        this.container = container;
    }

    @Override
    public final void onViewReady(View view) {
        BannerListener listener = this.listener;
        // A null listener drops the ready view without any notice.
        if (listener != null) {
            listener.onViewReady(view);
        }
    }

    // Drops the failed unit and tries the remaining ones
    @Override
    public final void onAdFailed() {
        // ads is changed in place, so every holder of this list sees the unit gone. If unit is not
        // in the list, nothing is removed.
        ads.remove(unit);
        bannerManager.loadBanner(activity, placementKey, unitId, ads, container, listener);
    }
}
