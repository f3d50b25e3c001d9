/*
 * Wraps a reward-ad listener for one unit key. A load puts the unit in the loader's cache and
 * takes the key out of the loader's in-progress set. A failure only takes the key out. In both
 * cases the wrapped listener is told.
 */
package app.ads;

import admob.RewardedAdUnit;

public final class CachingRewardAdCallback implements adapi.RewardLoadListener {

  public final RewardAdLoader adLoader;

  public final String unitKey;

  public final adapi.RewardLoadListener callback;

  public CachingRewardAdCallback(RewardAdLoader rewardAdLoader, String unitKey, RewardAdLoadCallback rewardAdLoadCallback) {
    this.adLoader = rewardAdLoader;
    this.unitKey = unitKey;
    this.callback = rewardAdLoadCallback;
  }

  @Override
  public final void onAdFailedToLoad(String error) {
    adapi.RewardLoadListener callback = this.callback;
    if (callback != null) {
      callback.onAdFailedToLoad(error);
    }
    this.adLoader.loadingKeys.remove(this.unitKey);
  }

  @Override
  public final void onAdLoaded(RewardedAdUnit rewardedAdUnit) {
    RewardAdLoader rewardAdLoader = this.adLoader;
    // The cache and the loading set change before the wrapped listener runs, so that listener
    // already finds the unit in adCache; put replaces any earlier unit stored under the same key.
    rewardAdLoader.adCache.put(this.unitKey, rewardedAdUnit);
    rewardAdLoader.loadingKeys.remove(this.unitKey);
    adapi.RewardLoadListener callback = this.callback;
    if (callback != null) {
      callback.onAdLoaded(rewardedAdUnit);
    }
  }
}
