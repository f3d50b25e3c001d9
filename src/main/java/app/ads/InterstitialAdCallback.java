/*
 * Listener for an interstitial shown through InterstitialAds. It keeps the manager's pending flag
 * and lastShowTime in step with the ad's life. Dismissal and failure go either to the wrapped
 * listener or, when showDismissAd is set, out as an OnInterstitialAdDismiss EventBus post; a load
 * is always forwarded.
 */
package app.ads;

import android.app.Activity;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;

import org.greenrobot.eventbus.EventBus;

import app.listener.InterstitialListener;

public final class InterstitialAdCallback implements InterstitialListener {
    public final InterstitialAds interstitialManager;
    public final boolean showDismissAd;
    public final InterstitialListener listener;
    public final Activity activity;

    public InterstitialAdCallback(InterstitialAds interstitialManager, boolean showDismissAd, InterstitialListener listener, Activity activity) {
        this.interstitialManager = interstitialManager;
        this.showDismissAd = showDismissAd;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed(AdNetwork ad) {
        InterstitialAds manager = this.interstitialManager;
        manager.pending = false;
        // Only a dismissal records lastShowTime; a failure clears pending but leaves the time
        // unchanged.
        manager.lastShowTime = System.currentTimeMillis();
        if (showDismissAd) {
            EventBus.getDefault().post(new OnInterstitialAdDismiss());
        } else {
            InterstitialListener listener = this.listener;
            if (listener != null) {
                listener.onAdDismissed(ad);
            }
        }
    }

    @Override
    public final void onAdFailed(String error) {
        interstitialManager.pending = false;
        if (showDismissAd) {
            // With showDismissAd set, a failure posts the same dismiss event, so subscribers see
            // no difference from a real dismissal.
            EventBus.getDefault().post(new OnInterstitialAdDismiss());
        } else {
            InterstitialListener listener = this.listener;
            if (listener != null) {
                listener.onAdFailed(error);
            }
        }
    }

    @Override
    public final void onAdLoaded(AdNetwork ad) {
        // The wrapped listener hears about the load before the manager marks itself pending and
        // removes and reloads the backup unit.
        InterstitialListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
        InterstitialAds manager = this.interstitialManager;
        manager.pending = true;
        // The backup key's pooled entry is removed before load is called for that same key.
        manager.adsPool.remove(manager.backupKey);
        String backupKey = manager.backupKey;
        manager.load(activity, backupKey, null);
    }
}
