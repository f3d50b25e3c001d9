/*
 * Load callback for one RewardedAdUnit. The loaded ad is stored on the unit, and then the unit's
 * listener is told; the listener is read when the result arrives, not when the load starts.
 */
package admob;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Keeps the loaded rewarded ad on its unit and tells the unit's listener. */
public final class RewardedLoadHandler extends RewardedAdLoadCallback {
    public final RewardedAdUnit unit;
    public final Activity activity;

    public RewardedLoadHandler(RewardedAdUnit unit, Activity activity) {
        this.unit = unit;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        unit.rewardedAd = ad;
        // If the listener is null, a loaded ad stays stored but nobody is told, and on failure the
        // error is dropped.
        if (unit.listener != null) {
            unit.listener.onAdLoaded(unit);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (unit.listener != null) {
            unit.listener.onAdFailedToLoad(loadAdError.getMessage());
        }
    }
}
