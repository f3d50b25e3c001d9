/*
 * Wraps a rewarded-ad load callback so RewardedLoader's pool and in-flight set follow the outcome
 * of each load.
 */
package app.ads;

import java.util.HashMap;

import admob.AdmobRewardedUnit;
import core.AdCallback;

public final class PoolLoadCallback implements AdCallback {

    public final RewardedLoader owner;
    public final String unitKey;
    public final AdCallback callback;

    public PoolLoadCallback(RewardedLoader owner, String unitKey, CallbackRunnableAdapter callback) {
        this.owner = owner;
        this.unitKey = unitKey;
        this.callback = callback;
    }

    @Override
    public void onError(String error) {
        AdCallback callback = this.callback;
        if (callback != null) callback.onError(error);

        // Runs after forwarding, so during callback.onError the unit key is still in loadingKeys.
        owner.loadingKeys.remove(this.unitKey);
    }

    @Override
    public void onLoaded(AdmobRewardedUnit adUnit) {
        RewardedLoader owner = this.owner;
        HashMap pool = owner.pool;
        String unitKey = this.unitKey;
        // The ad is pooled and the key released before forwarding, so the caller's onLoaded
        // already finds the ad in the pool. A later load under the same key replaces it.
        pool.put(unitKey, adUnit);
        owner.loadingKeys.remove(unitKey);

        AdCallback callback = this.callback;
        if (callback != null) callback.onLoaded(adUnit);
    }
}
