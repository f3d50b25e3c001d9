package app.ads;

import android.app.Activity;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;

import org.greenrobot.eventbus.EventBus;

import app.listener.InterstitialListener;

/**
 * Follows a pooled interstitial shown for a placement: once shown its pool entry (unit key) is dropped
 * and, when asked, the placement loads again; dismissal restarts the interval and goes on with the flow;
 * a failure falls back to the backup interstitial.
 */
public final class LoadingScreenCallback implements InterstitialListener {
    public final InterstitialAds interstitialManager;
    public final Activity activity;
    public final boolean backupLaunched;
    public final Runnable onFinished;
    public final String unitKey;
    public final boolean reloadAfter;
    public final String placementKey;

    public LoadingScreenCallback(InterstitialAds interstitialManager, Activity activity, boolean backupLaunched,
            Runnable onFinished, String unitKey, boolean reloadAfter, String placementKey) {
        this.interstitialManager = interstitialManager;
        this.activity = activity;
        this.backupLaunched = backupLaunched;
        this.onFinished = onFinished;
        this.unitKey = unitKey;
        this.reloadAfter = reloadAfter;
        this.placementKey = placementKey;
    }

    @Override
    public void onAdDismissed(AdNetwork ad) {
        interstitialManager.lastShowTime = System.currentTimeMillis();
        interstitialManager.pending = false;
        AdLoadingScreen.hide(activity);
        if (backupLaunched) {
            EventBus.getDefault().post(new OnInterstitialAdDismiss());
        } else if (onFinished != null) {
            onFinished.run();
        }
    }

    @Override
    public void onAdFailed(String error) {
        interstitialManager.pending = false;
        AdLoadingScreen.hide(activity);
        interstitialManager.showBackup(activity, backupLaunched, onFinished);
    }

    @Override
    public void onAdLoaded(AdNetwork ad) {
        interstitialManager.pending = true;
        interstitialManager.adsPool.remove(unitKey);
        if (reloadAfter) {
            interstitialManager.load(activity, placementKey, null);
        }
        AdLoadingScreen.hide(activity);
    }
}
