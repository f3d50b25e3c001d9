// Stand-in for Google Mobile Ads' rewarded interstitial: a load answers at once (an ad, or no fill for an
// unusable unit id).
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedInterstitialAd {
    private final String adUnitId;

    RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedInterstitialAdLoadCallback loadCallback) {
        LoadAdError error = LoadAdError.forUnit(adUnitId);
        if (error != null) {
            loadCallback.onAdFailedToLoad(error);
        } else {
            loadCallback.onAdLoaded(new RewardedInterstitialAd(adUnitId));
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
