package admob;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/** An AdMob rewarded-interstitial unit and the ad loaded for it. */
public final class AdmobRewardedUnit {
    public final String adUnitId;
    public RewardedInterstitialAd ad;

    public AdmobRewardedUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
