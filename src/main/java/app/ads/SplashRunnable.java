package app.ads;

import android.app.Activity;

/**
 * Runs when the splash ad has loaded (or failed to): the splash ad is now pending and is shown at once
 * when the splash banner is done, else when the banner finishes.
 */
public final class SplashRunnable implements Runnable {
    public final AdManager adManager;
    public final Activity activity;
    public final int kind;

    public SplashRunnable(AdManager adManager, Activity activity, int kind) {
        this.adManager = adManager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        adManager.splashPending = true;
        if (adManager.ready) {
            adManager.showSplashAd(activity);
        }
    }
}
