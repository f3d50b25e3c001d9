package admob;

import com.google.android.gms.ads.rewarded.RewardedAd;

import adapi.RewardLoadListener;

/** An AdMob rewarded unit and the ad loaded for it. */
public final class RewardedAdUnit {
    public final String unitId;
    public RewardLoadListener listener;
    public RewardedAd rewardedAd;

    public RewardedAdUnit(String unitId) {
        this.unitId = unitId;
    }
}
