/*
 * Finishes one interstitial load for a unit key. A success puts the ad in the owner's pool;
 * success and failure both take the key out of loadingKeys, and a non-null follow-up runs in both
 * cases.
 */
package app.ads;

import adapi.LoadedAd;
import core.AdLoadListener;

/** Pools a loaded interstitial under its unit key, frees the key, then runs the caller's follow-up. */
public final class LoadAdCallback implements AdLoadListener {
    public final String unitKey;
    public final InterstitialAds owner;
    public final Runnable onQueue;

    public LoadAdCallback(String unitKey, InterstitialAds owner, Runnable onQueue) {
        this.unitKey = unitKey;
        this.owner = owner;
        this.onQueue = onQueue;
    }

    @Override
    public void onLoaded(LoadedAd ad) {
        // Pooling before freeing the key means the key is never, even for a moment, neither pooled
        // nor loading.
        owner.adsPool.put(unitKey, ad);
        owner.loadingKeys.remove(unitKey);
        if (onQueue != null) {
            onQueue.run();
        }
    }

    @Override
    public void onError(String error) {
        owner.loadingKeys.remove(unitKey);
        if (onQueue != null) {
            onQueue.run();
        }
    }
}
