/*
 * Listener that loadAd attaches to each rewarded unit: a failure retries with the next config, and
 * a load is passed to the caller's listener.
 */
package app.ads;

import android.app.Activity;

import java.util.List;

import admob.RewardedAdUnit;
import intrinsics.Checks;

public final class RetryLoadAdCallback implements adapi.RewardLoadListener {

  public final adapi.RewardLoadListener callback;

  public final adconfig.UnitConfig config;

  public final RewardAdLoader loader;

  public final Activity activity;

  public final String unitKey;

  public final List configs;

  public RetryLoadAdCallback(adapi.RewardLoadListener rewardLoadListener, List list, adconfig.UnitConfig unitConfig, RewardAdLoader rewardAdLoader, Activity activity, String unitKey) {
    this.callback = rewardLoadListener;
    this.configs = list;
    this.config = unitConfig;
    this.loader = rewardAdLoader;
    this.activity = activity;
    this.unitKey = unitKey;
  }

  @Override
  public final void onAdFailedToLoad(String error) {
    // Removing the failed config makes loadAd pick the next enabled one. With A enabled, B
    // disabled and C enabled, a failure of A tries C. A failure of C leaves no enabled config, so
    // the caller gets "Ad was not configured".
    this.configs.remove(this.config);
    this.loader.loadAd(this.activity, this.unitKey, this.configs, this.callback);
  }

  @Override
  public final void onAdLoaded(RewardedAdUnit rewardedAdUnit) {
    adapi.RewardLoadListener rewardLoadListener = this.callback;
    Checks.checkNotNull(rewardLoadListener);
    rewardLoadListener.onAdLoaded(rewardedAdUnit);
  }
}
