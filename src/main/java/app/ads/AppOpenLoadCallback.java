/*
 * Receives the result of one AdMob app open load for a single unit ID. On success it stores the ad
 * and the current time in AppOpenManager, where isAdAvailable checks both, then forwards the ad.
 * On failure it passes the error message on as a NullPointerException, which lets
 * FallbackLoadCallback move on to the next unit.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import common.Checks;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final AdLoadCallback callback;
    public final String adUnitId;

    public AppOpenLoadCallback(AppOpenManager manager, FallbackLoadCallback callback,
            String adUnitId) {
        this.manager = manager;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Checks.checkNotNullParameter(ad, "ad");
        AppOpenManager manager = this.manager;
        // The ad and its load time are stored before the callback runs, so anything that reads the
        // manager from inside the callback already finds the ad there.
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
        AdLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(ad);
        }
        Log.d("TAG::", "onAdLoaded: Open ads " + adUnitId + " ");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Checks.checkNotNullParameter(loadAdError, "loadAdError");
        AdLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onFailure(new NullPointerException(
                    "Load ad error " + loadAdError.getMessage()));
        }
        Log.d("TAG::", "onAdFailedToLoad: Open ads " + loadAdError.getMessage() + " ");
    }
}
