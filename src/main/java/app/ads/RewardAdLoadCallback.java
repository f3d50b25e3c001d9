/*
 * Reward load listener that runs one Runnable on both load and failure, then writes a debug log
 * line; a null Runnable leaves only the log.
 */
package app.ads;

import android.util.Log;

import admob.RewardedAdUnit;

public final class RewardAdLoadCallback implements adapi.RewardLoadListener {

  public final Runnable onComplete;

  public RewardAdLoadCallback(Runnable runnable) {
    this.onComplete = runnable;
  }

  @Override
  public final void onAdFailedToLoad(String error) {
    // The runnable runs before the log line, so an exception from it skips the log.
    Runnable onComplete = this.onComplete;
    if (onComplete != null) {
      onComplete.run();
    }
    Log.d("TAG::", "reward ads onAdFailedToLoad : " + error);
  }

  @Override
  public final void onAdLoaded(RewardedAdUnit rewardedAdUnit) {
    Runnable onComplete = this.onComplete;
    if (onComplete != null) {
      onComplete.run();
    }
    Log.d("TAG::", "reward ads onAdLoaded: ");
  }
}
