/*
 * Listener for an interstitial shown for one placement while AdLoadingScreen is visible. Each
 * event hides the loading screen and updates the manager's pending flag. A dismissal also records
 * lastShowTime and then either posts OnInterstitialAdDismiss or runs onComplete; a failure passes
 * control to the manager's backup ad.
 */
package app.ads;

import android.app.Activity;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;

import org.greenrobot.eventbus.EventBus;

import app.listener.InterstitialListener;

public final class InterstitialShowCallback implements InterstitialListener {
    public final InterstitialAds interstitialManager;
    public final Activity activity;
    public final boolean showAd;
    public final Runnable onComplete;
    public final String placementKey;
    public final boolean reloadAfter;

    public InterstitialShowCallback(InterstitialAds interstitialManager, Activity activity, boolean showAd, Runnable onComplete, String placementKey, boolean reloadAfter) {
        this.interstitialManager = interstitialManager;
        this.activity = activity;
        this.showAd = showAd;
        this.onComplete = onComplete;
        this.placementKey = placementKey;
        this.reloadAfter = reloadAfter;
    }

    @Override
    public final void onAdDismissed(AdNetwork ad) {
        long currentTimeMillis = System.currentTimeMillis();
        InterstitialAds manager = this.interstitialManager;
        manager.lastShowTime = currentTimeMillis;
        manager.pending = false;
        // The loading screen is hidden before onComplete runs, so it is already gone when the next
        // step starts.
        AdLoadingScreen.hide(activity);
        if (showAd) {
            EventBus.getDefault().post(new OnInterstitialAdDismiss());
        } else {
            Runnable onComplete = this.onComplete;
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }

    @Override
    public final void onAdFailed(String error) {
        InterstitialAds manager = this.interstitialManager;
        manager.pending = false;
        Activity activity = this.activity;
        AdLoadingScreen.hide(activity);
        // onComplete is not run here on failure. It goes to showBackup together with showAd, and
        // showBackup decides what happens next.
        manager.showBackup(activity, showAd, onComplete);
    }

    @Override
    public final void onAdLoaded(AdNetwork ad) {
        InterstitialAds manager = this.interstitialManager;
        manager.pending = true;
        String placementKey = this.placementKey;
        // The placement's pooled entry is removed once its ad loads, and it is reloaded only when
        // reloadAfter is set.
        manager.adsPool.remove(placementKey);
        Activity activity = this.activity;
        if (reloadAfter) {
            manager.load(activity, placementKey, null);
        }
        AdLoadingScreen.hide(activity);
    }
}
