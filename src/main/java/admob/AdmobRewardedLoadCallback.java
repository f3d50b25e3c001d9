/*
 * Load callback for one AdMob rewarded-interstitial request. On success it stores the ad on the
 * AdmobRewardedUnit and then hands the unit to the AdCallback; on failure only the error message
 * is passed on.
 */
package admob;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import core.AdCallback;

/** Keeps the loaded rewarded interstitial on its unit and tells the callback. */
public final class AdmobRewardedLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final AdmobRewardedUnit unit;
    public final AdCallback callback;
    public final Activity activity;

    public AdmobRewardedLoadCallback(AdmobRewardedUnit unit, AdCallback callback, Activity activity) {
        this.unit = unit;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        // The ad is stored first, so the callback already finds it on the unit.
        unit.ad = ad;
        callback.onLoaded(unit);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onError(loadAdError.getMessage());
    }
}
