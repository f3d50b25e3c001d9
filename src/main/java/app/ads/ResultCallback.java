/*
 * Applies the end of an ad load to its owner's bookkeeping, with the behaviour picked by kind.
 * Kind 0 serves AppOpenManager.loadAd: it notifies the caller and removes the placement key from
 * loadingAdUnits. Kind 1 clears the splash listener for an activity on failure and runs a Runnable
 * on either outcome. Kind 2 stores a loaded interstitial in AdCacheHolder's cache and clears its
 * loading entry.
 */
package app.ads;

import android.app.Activity;

import adevents.InterstitialAd;

import cache.AdCacheHolder;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Map;

import common.Checks;

import kotlin.Unit;

public final class ResultCallback implements AdLoadCallback {
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object target;

    public ResultCallback(AdCacheHolder owner, String key, AdLoadCallback target) {
        kind = 2;
        this.owner = owner;
        this.key = key;
        this.target = target;
    }

    /**
     * Arguments come in the order target, owner, key, kind, unlike the three-argument constructor,
     * which always sets kind 2.
     */
    public ResultCallback(Object target, Object owner, Object key, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onFailure(Exception exception) {
        Object key = this.key;
        Object owner = this.owner;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                AdLoadCallback appOpenCallback = (AdLoadCallback) target;
                if (appOpenCallback != null) {
                    appOpenCallback.onFailure(exception);
                }
                ((AppOpenManager) owner).loadingAdUnits.remove((String) key);
                break;
            case 1:
                ((AdManager) owner).clearSplashListener((Activity) key);
                ((Runnable) target).run();
                break;
            default:
                AdLoadCallback interstitialCallback = (AdLoadCallback) target;
                if (interstitialCallback != null) {
                    interstitialCallback.onFailure(exception);
                }
                ((AdCacheHolder) owner).loading.remove((String) key);
                break;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        Object key = this.key;
        Object owner = this.owner;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter((AppOpenAd) data, "data");
                AdLoadCallback appOpenCallback = (AdLoadCallback) target;
                if (appOpenCallback != null) {
                    // Only Unit reaches the caller on success; the ad itself stays in
                    // AppOpenManager.appOpenAd.
                    appOpenCallback.onSuccess(Unit.INSTANCE);
                }
                ((AppOpenManager) owner).loadingAdUnits.remove((String) key);
                break;
            case 1:
                Checks.checkNotNullParameter((Unit) data, "data");
                ((Runnable) target).run();
                break;
            default:
                InterstitialAd interstitialAd = (InterstitialAd) data;
                Checks.checkNotNullParameter(interstitialAd, "data");
                AdCacheHolder holder = (AdCacheHolder) owner;
                Map cache = holder.cache;
                String cacheKey = (String) key;
                // The ad is cached and the loading entry cleared before the caller hears of it, so
                // the callback already finds the ad in the cache.
                cache.put(cacheKey, interstitialAd);
                holder.loading.remove(cacheKey);
                AdLoadCallback interstitialCallback = (AdLoadCallback) target;
                if (interstitialCallback != null) {
                    interstitialCallback.onSuccess(interstitialAd);
                }
                break;
        }
    }
}
