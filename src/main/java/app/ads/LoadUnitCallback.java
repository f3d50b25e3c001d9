/*
 * Works through a unit list after failures. Each failed unit is removed from the shared list in
 * place, and owner.loadAd is called again with what is left and the same final callback; a success
 * goes straight to that callback.
 */
package app.ads;

import android.app.Activity;

import java.util.List;

import adapi.LoadedAd;
import adconfig.UnitConfig;
import core.AdLoadListener;

/** Falls back to the next unit of the list when one unit fails to load. */
public final class LoadUnitCallback implements AdLoadListener {
    public final AdLoadListener callback;
    public final List<UnitConfig> units;
    public final UnitConfig unit;
    public final InterstitialAds owner;
    public final Activity activity;
    public final String unitKey;

    public LoadUnitCallback(AdLoadListener callback, List<UnitConfig> units, UnitConfig unit, InterstitialAds owner,
            Activity activity, String unitKey) {
        this.callback = callback;
        this.units = units;
        this.unit = unit;
        this.owner = owner;
        this.activity = activity;
        this.unitKey = unitKey;
    }

    @Override
    public void onLoaded(LoadedAd ad) {
        if (callback != null) {
            callback.onLoaded(ad);
        }
    }

    @Override
    public void onError(String error) {
        // With [A, B, C], a failure of A leaves [B, C] for the next try.
        units.remove(unit);
        owner.loadAd(activity, unitKey, units, callback);
    }
}
