/*
 * Retry step for RewardedLoader: each failure removes the unit just tried and asks loadRewarded to
 * pick the next enabled unit from the same list.
 */
package app.ads;

import android.app.Activity;

import java.util.List;

import admob.AdmobRewardedUnit;
import adconfig.UnitConfig;
import core.AdCallback;

public final class RewardedLoadCallback implements AdCallback {

    public final AdCallback callback;
    public final List units;
    public final UnitConfig unitConfig;
    public final RewardedLoader loader;
    public final Activity activity;
    public final String unitKey;

    public RewardedLoadCallback(AdCallback callback, List units, UnitConfig unitConfig, RewardedLoader loader, Activity activity, String unitKey) {
        this.callback = callback;
        this.units = units;
        this.unitConfig = unitConfig;
        this.loader = loader;
        this.activity = activity;
        this.unitKey = unitKey;
    }

    // Drops the failed unit and retries with the remaining ones.
    @Override
    public void onError(String error) {
        UnitConfig unitConfig = this.unitConfig;
        List units = this.units;

        // Changes the list shared with loadRewarded and with any caller holding it. With [A on, B
        // off, C on], a failure of A leaves [B, C] and C is tried. If C fails too, no enabled unit
        // remains and callback gets "Ad was not configured"; the original error text is not
        // forwarded.
        units.remove(unitConfig);
        this.loader.loadRewarded(this.activity, this.unitKey, units, this.callback);
    }

    @Override
    public void onLoaded(AdmobRewardedUnit adUnit) {
        AdCallback callback = this.callback;
        if (callback != null) callback.onLoaded(adUnit);
    }
}
