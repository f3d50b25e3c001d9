package app.listener;

import app.ads.AdNetwork;

/** Hears a full-screen ad: shown (onAdLoaded), dismissed, or failed. */
public interface InterstitialListener {
    void onAdDismissed(AdNetwork ad);

    void onAdFailed(String error);

    void onAdLoaded(AdNetwork ad);
}
