/*
 * Loads rewarded interstitial ads through the Google Mobile Ads SDK from a list of configured
 * units. loadRewarded takes the first enabled unit, accepts only AdMob, marks the unit key in
 * loadingKeys and starts the SDK load. RewardedLoadCallback retries with the rest of the list on
 * failure. pool and loadingKeys are written by PoolLoadCallback, which stores the loaded unit and
 * releases the key.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.media.CodecDispatcher;
import admob.AdmobRewardedLoadCallback;
import admob.AdmobRewardedUnit;
import adconfig.ConfigStore;
import adconfig.DebugConfig;
import adconfig.UnitConfig;
import core.AdCallback;
import kotlin.jvm.internal.Intrinsics;
import config.AppGlobals;

public final class RewardedLoader {

    public final ConfigStore configStore;
    /**
     * Maps unit key to the loaded AdmobRewardedUnit.
     */
    public final HashMap pool;
    public final LinkedHashSet loadingKeys;

    public RewardedLoader(Context context) {
        this.configStore = CodecDispatcher.getConfigStore(context);
        this.pool = new HashMap();
        this.loadingKeys = new LinkedHashSet();
    }

    /**
     * Any of these reports "Ad was not configured" without marking the key as loading: a null or
     * empty list, a list with no enabled unit, or a first enabled unit that is not AdMob.
     */
    public final void loadRewarded(Activity activity, String unitKey, List units, AdCallback callback) {
        UnitConfig unitConfig = null;
        Collection collection = units;

        if (collection == null || collection.isEmpty()) {
            unitConfig = null;
        } else {
            Iterator iterator = collection.iterator();
            // The scan follows list order, so the first enabled entry wins even when later ones
            // are enabled too.
            loop_0:
            while (true) {
                if (!iterator.hasNext()) {
                    break loop_0;
                }
                UnitConfig item = (UnitConfig) iterator.next();
                if (item.enabled) {
                    unitConfig = item;
                    break loop_0;
                }
            }
        }

        if (unitConfig == null) {
            if (callback != null) callback.onError("Ad was not configured");
            return;
        }

        AdNetwork network = CodecDispatcher.findByLabel(unitConfig.network);

        AdmobRewardedUnit rewardedUnit = null;
        // Only AdMob yields a unit; Mintegral or any other network leaves rewardedUnit null.
        if (network == AdNetwork.ADMOB) {
            String unitId = unitConfig.unitId;
            DebugConfig debugConfig = AppGlobals.debugConfig;
            Intrinsics.checkNotNull(debugConfig);
            if (debugConfig.testMode) {
                // Google's sample rewarded interstitial unit for test builds
                rewardedUnit = new AdmobRewardedUnit("ca-app-pub-3940256099942544/5354046379");
            } else {
                rewardedUnit = new AdmobRewardedUnit(unitId);
            }
        }

        if (rewardedUnit == null) {
            if (callback != null) callback.onError("Ad was not configured");
            return;
        }

        // The key is marked before the request and stays in flight until the callback chain
        // releases it. A retry after a failure finds it already present and only skips the log.
        Set loading = this.loadingKeys;
        if (!loading.contains(unitKey)) {
            loading.add(unitKey);
            Log.d("TAG::", "loadAdsByUnitKey: add " + unitKey + " to loading queue");
        }

        // The same list instance goes into the retry callback, which removes failed units from it.
        RewardedLoadCallback loadCallback = new RewardedLoadCallback(callback, units, unitConfig, this, activity, unitKey);

        AdRequest request = new AdRequest.Builder().build();
        AdmobRewardedLoadCallback adLoadCallback = new AdmobRewardedLoadCallback(rewardedUnit, loadCallback, activity);
        // AdmobRewardedLoadCallback receives the unit, the retry callback and the activity, and
        // the SDK reports the load result to it.
        RewardedInterstitialAd.load(activity, rewardedUnit.adUnitId, request, adLoadCallback);
    }
}
