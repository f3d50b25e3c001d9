package app.ads;

import android.app.Activity;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;

import org.greenrobot.eventbus.EventBus;

import app.listener.InterstitialListener;

/**
 * Ends the backup interstitial: when it is dismissed or fails, or when none can be shown, the caller's
 * flow goes on. When a full-screen native backup was launched, that screen runs the flow instead and
 * only the dismiss event is posted.
 */
public final class BackupResultCallback implements InterstitialListener {
    public final Activity activity;
    public final boolean backupLaunched;
    public final Runnable callback;

    public BackupResultCallback(Activity activity, boolean backupLaunched, Runnable callback) {
        this.activity = activity;
        this.backupLaunched = backupLaunched;
        this.callback = callback;
    }

    public void onError(String error) {
        if (backupLaunched) {
            EventBus.getDefault().post(new OnInterstitialAdDismiss());
        } else if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onAdDismissed(AdNetwork ad) {
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onAdFailed(String error) {
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onAdLoaded(AdNetwork ad) {
    }
}
