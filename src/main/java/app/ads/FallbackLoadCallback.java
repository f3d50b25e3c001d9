/*
 * Links one unit ID in AppOpenManager's fallback chain to the caller's callback. A success is
 * passed straight on; a failure restarts tryAdUnits without this unit, passing the same downstream
 * callback along.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.List;

import common.Checks;

public final class FallbackLoadCallback implements AdLoadCallback {
    public final AdLoadCallback callback;
    public final List adUnits;
    public final AppOpenManager manager;
    public final String adUnitId;

    public FallbackLoadCallback(AdLoadCallback callback, List adUnits, AppOpenManager manager,
            String adUnitId) {
        this.callback = callback;
        this.adUnits = adUnits;
        this.manager = manager;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onFailure(Exception exception) {
        // retry with the remaining ad units
        ArrayList remaining = ListUtils.toMutableList(adUnits);
        // The original list is copied and left unchanged. remove(Object) drops only the first
        // match, so a list holding the same ID twice tries it twice.
        remaining.remove(adUnitId);
        this.manager.tryAdUnits(remaining, this.callback);
    }

    @Override
    public final void onSuccess(Object data) {
        AppOpenAd appOpenAd = (AppOpenAd) data;
        Checks.checkNotNullParameter(appOpenAd, "data");
        AdLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(appOpenAd);
        }
    }
}
