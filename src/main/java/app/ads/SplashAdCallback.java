/*
 * Ends an app-open splash for AdManager. On dismissal or failure it detaches itself from the
 * shared AppOpenManager through clearSplashListener, then runs onFinished.
 */
package app.ads;

import android.app.Activity;

import app.listener.InterstitialListener;

public final class SplashAdCallback implements InterstitialListener {
    public final AdManager adManager;
    public final Activity activity;
    public final Runnable onFinished;

    public SplashAdCallback(AdManager adManager, Activity activity, Runnable onFinished) {
        this.adManager = adManager;
        this.activity = activity;
        this.onFinished = onFinished;
    }

    @Override
    public final void onAdDismissed(AdNetwork ad) {
        // Clearing happens before onFinished runs, so a listener that onFinished installs stays in
        // place.
        adManager.clearSplashListener(activity);
        Runnable onFinished = this.onFinished;
        if (onFinished != null) {
            onFinished.run();
        }
    }

    @Override
    public final void onAdFailed(String error) {
        adManager.clearSplashListener(activity);
        Runnable onFinished = this.onFinished;
        if (onFinished != null) {
            onFinished.run();
        }
    }

    @Override
    public final void onAdLoaded(AdNetwork ad) {}
}
