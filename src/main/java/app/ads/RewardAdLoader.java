/*
 * Starts rewarded ad loads for a unit key from a list of unit configs. loadAd picks the first
 * enabled config, builds a RewardedAdUnit only for the ADMOB network, marks the key in loadingKeys
 * and asks the Google Mobile Ads SDK to load it. RetryLoadAdCallback moves on to the next config
 * after a failure. CachingRewardAdCallback writes adCache and removes keys from loadingKeys.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import adconfig.DebugConfig;
import com.google.android.gms.ads.AdRequest;
import admob.RewardedAdUnit;
import admob.RewardedLoadHandler;
import app.media.CodecDispatcher;
import intrinsics.Checks;
import config.AppGlobals;

public final class RewardAdLoader {

  public final adconfig.ConfigStore settings;
  public final HashMap adCache;
  public final LinkedHashSet loadingKeys;

  public RewardAdLoader(Context context) {
    this.settings = CodecDispatcher.getConfigStore(context);
    this.adCache = new HashMap();
    this.loadingKeys = new LinkedHashSet();
  }

  public final void loadAd(Activity activity, String unitKey, List configs, adapi.RewardLoadListener listener) {
    adconfig.UnitConfig config = null;
    // A null list, an empty list, no enabled config and a non-ADMOB network all end the same way:
    // the listener, if any, gets "Ad was not configured" and nothing is loaded.
    if (configs == null || configs.isEmpty()) {
      configs = null;
    }
    if (configs == null) {
      if (listener != null) {
        listener.onAdFailedToLoad("Ad was not configured");
        return;
      }
      return;
    }

    // The first enabled config is used
    Iterator it = configs.iterator();
    while (it.hasNext()) {
      adconfig.UnitConfig unitConfig = (adconfig.UnitConfig) it.next();
      if (unitConfig.enabled) {
        config = unitConfig;
        break;
      }
    }
    if (config == null) {
      if (listener != null) {
        listener.onAdFailedToLoad("Ad was not configured");
        return;
      }
      return;
    }

    RewardedAdUnit adUnit;

    AdNetwork.Companion.getClass();
    AdNetwork network = CodecDispatcher.findByLabel(config.network);
    if (network == AdNetwork.ADMOB) {
      String unitId = config.unitId;
      Checks.checkNamedNotNull(unitId, "unit");
      DebugConfig debugConfig = AppGlobals.debugConfig;
      Checks.checkNotNull(debugConfig);
      // Google's test rewarded unit replaces the configured one when test ads are on
      String adId = debugConfig.useTestAds ? "ca-app-pub-3940256099942544/5224354917" : unitId;
      adUnit = new RewardedAdUnit(adId);
    } else {
      adUnit = null;
    }

    if (adUnit == null) {
      if (listener != null) {
        listener.onAdFailedToLoad("Ad was not configured");
        return;
      }
      return;
    }

    // The set ignores duplicates anyway; the contains check only limits the log line to the first
    // add, so a retry through RetryLoadAdCallback finds the key already present and logs nothing.
    if (!this.loadingKeys.contains(unitKey)) {
      this.loadingKeys.add(unitKey);
      Log.d("TAG::", "loadAdsByUnitKey: add " + unitKey + " to loading queue");
    }
    RetryLoadAdCallback callback = new RetryLoadAdCallback(listener, configs, config, this, activity, unitKey);
    Checks.checkNamedNotNull(activity, "activity");
    // The retry callback is set on the unit before the load starts, and RewardedLoadHandler is
    // given that unit.
    adUnit.listener = callback;
    String unitId = adUnit.unitId;
    if (unitId != null) {
      RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedLoadHandler(adUnit, activity));
    }
  }
}
