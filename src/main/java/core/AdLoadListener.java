package core;

import adapi.LoadedAd;

/** Hears how an interstitial load ended. */
public interface AdLoadListener {
    void onLoaded(LoadedAd ad);

    void onError(String error);
}
