package adapi;

import admob.RewardedAdUnit;

/** Hears a rewarded load. */
public interface RewardLoadListener {
    void onAdFailedToLoad(String error);

    void onAdLoaded(RewardedAdUnit unit);
}
