/*
 * Loads, pools and shows interstitial ads chosen by placement keys from the ad configuration. load
 * maps a placement to its unit key and unit list, and loadAd picks the first enabled unit, builds
 * an AdMob or Mintegral loader and marks the key in loadingKeys while the request runs. show
 * checks the global switch, the placement flag and the time since lastShowTime, and may launch a
 * backup fullscreen ad first. It then either shows the pooled ad for the unit key in a main-thread
 * coroutine or falls back to showBackup. adsPool, loadingKeys, lastShowTime and backupKey are the
 * state shared with the callback and action objects created here.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.media.CodecDispatcher;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import admob.AdmobInterstitialLoader;
import adconfig.AdsConfig;
import adconfig.ConfigStore;
import adconfig.DebugConfig;
import adconfig.PlacementConfig;
import adconfig.UnitConfig;
import core.AdLoadListener;
import adapi.LoadedAd;
import mintegral.MintegralLoader;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import config.AppGlobals;

public final class InterstitialAds {
    public final ConfigStore configStore;
    public boolean pending;
    /**
     * Wall-clock millis compared in show and showBackup. Starting at 0 means that, with the
     * default 30 s interval, the first interval check passes.
     */
    public long lastShowTime;
    /**
     * Loaded ads keyed by unit key, not placement key. A key present here makes load skip loading
     * and lets show use the ad.
     */
    public final HashMap<String, LoadedAd> adsPool;
    /**
     * Unit keys with a request in flight. Adding a key that is already present has no effect.
     */
    public final LinkedHashSet<String> loadingKeys;
    /**
     * Empty at construction; while it is empty, showBackup reports "No ad loaded" without reading
     * the pool.
     */
    public String backupKey;

    public InterstitialAds(Context context) {
        configStore = CodecDispatcher.getConfigStore(context);
        adsPool = new HashMap();
        loadingKeys = new LinkedHashSet<String>();
        backupKey = "";
    }

    /**
     * Returns true only when the store is enabled, the placement exists and is enabled, its
     * availabilityKey is non-empty, and AdManager reports a native ad ready under that key. A
     * missing placement or a null key gives false.
     */
    public static boolean isUnitReady(Activity activity, String placementKey) {
        ConfigStore c = CodecDispatcher.getConfigStore(activity);
        if (!c.isEnabled()) {
            return false;
        }
        AdsConfig adsConfig = c.getAdsConfig();
        PlacementConfig placement = (adsConfig != null && adsConfig.placements != null) ? adsConfig.placements.get(placementKey) : null;
        String unitKey = placement != null ? placement.availabilityKey : null;
        if (unitKey == null) {
            unitKey = "";
        }
        if (placement == null || !placement.enabled || unitKey.isEmpty()) {return false;};
        AdManager adAvailability = AdLoaderFactory.get(activity);
        return adAvailability.isNativeReady(unitKey);
    }

    /**
     * The placement's availabilityKey, or "" when absent, becomes a FullscreenAdLauncher, whose
     * context and placementKey are then looked up as a placement of their own. It launches only if
     * that second placement is enabled and a native ad is ready under its key; otherwise it
     * returns without running onDismissed.
     */
    public static void preloadBackup(Activity activity, String placementKey, TaskRunnable onDismissed) {
        AdsConfig adsConfig = CodecDispatcher.getConfigStore(activity).getAdsConfig();
        String availabilityKey = null;
        if (adsConfig != null && adsConfig.placements != null) {
            PlacementConfig placement = adsConfig.placements.get(placementKey);
            if (placement != null) {
                availabilityKey = placement.availabilityKey;
            }
        }
        String key = availabilityKey == null ? "" : availabilityKey;
        FullscreenAdLauncher backupPlacement = new FullscreenAdLauncher(activity, key);
        Context applicationContext = backupPlacement.context;
        AdsConfig config = CodecDispatcher.getConfigStore(applicationContext).getAdsConfig();
        String placementKeyBackup = backupPlacement.placementKey;
        PlacementConfig placementBackup = (config != null && config.placements != null) ? config.placements.get(placementKeyBackup) : null;
        if (placementBackup == null || !placementBackup.enabled) return;
        AdManager adAvailability = AdLoaderFactory.get(applicationContext);
        if (!adAvailability.isNativeReady(placementKeyBackup)) return;
        // show passes its own completion callback here, and in its no-ad path with backup set it
        // posts OnInterstitialAdDismiss instead of running that callback.
        backupPlacement.launch(activity, new CallbackRunnableAdapter(onDismissed));
    }

    /**
     * Starts loading the unit behind placementKey unless there is nothing to load or it is already
     * loaded or loading. onQueue runs at once on every skip path; only when a load starts is it
     * handed to LoadAdCallback, together with the unit key.
     */
    public void load(Activity activity, final String placementKey, final Runnable onQueue) {
        Log.d("TAG::", "load ".concat(placementKey));
        AdsConfig adsConfig = CodecDispatcher.getConfigStore(activity).getAdsConfig();
        Map<String, PlacementConfig> placements = adsConfig != null ? adsConfig.placements : null;
        PlacementConfig placement = placements != null ? placements.get(placementKey) : null;
        boolean isEnable = placement != null && placement.enabled;
        String unitKey = placement != null ? placement.unitKey : null;
        if (unitKey == null) {
            unitKey = "";
        }
        if (isEnable && !unitKey.isEmpty()) {
            final ConfigStore c = this.configStore;
            AdsConfig b = c.getAdsConfig();
            // A null config or a disabled store skips without logging and only runs onQueue.
            if (b != null && c.isEnabled()) {
                List<UnitConfig> units = null;
                // units stays null when the unit key has no entry. checkNotNull throws for a key
                // mapped to a null list.
                if (!unitKey.isEmpty() && b.units != null && b.units.containsKey(unitKey)) {
                    units = b.units.get(unitKey);
                    Intrinsics.checkNotNull(units);
                }
                if (units == null) {
                    Log.d("TAG::", "load: " + placementKey + " - empty collection ");
                    if (onQueue != null) onQueue.run();
                    return;
                }
                // Copied so that any change made to the list during loading leaves the configured
                // list untouched.
                List<UnitConfig> unitsCopy = new ArrayList<>(units);
                if (unitsCopy.isEmpty()) {
                    Log.d("TAG::", "load: " + placementKey + " - empty units ");
                    if (onQueue != null) onQueue.run();
                    return;
                }
                // The pool is checked before the in-flight set, so a pooled unit is not loaded
                // again. Both are keyed by unit key, so two placements sharing a unit share one
                // load.
                if (adsPool.containsKey(unitKey)) {
                    Log.d("TAG::", "load: " + placementKey + " - pools containsKey ");
                    if (onQueue != null) onQueue.run();
                } else if (loadingKeys.contains(unitKey)) {
                    Log.d("TAG::", "load: " + placementKey + " has unit " + unitKey + " - Reject loading already in progress ");
                    if (onQueue != null) onQueue.run();
                } else {
                    loadAd(activity, unitKey, unitsCopy, new LoadAdCallback(unitKey, this, onQueue));
                }
            } else {
                if (onQueue != null) onQueue.run();
            }
        } else {
            Log.d("TAG::", "load: " + placementKey + " Placement not Enable");
            if (onQueue != null) onQueue.run();
        }
    }

    /**
     * Picks the first enabled unit in list order and builds its network loader. A null or
     * all-disabled list, or a network other than AdMob or Mintegral, reports an error to callback
     * without touching loadingKeys. On success the unit key is marked as loading and the loader is
     * attached with a LoadUnitCallback that carries the list and the chosen unit.
     */
    public final void loadAd(Activity activity, String rewardUnitKey, List<UnitConfig> units, AdLoadListener callback) {
        UnitConfig unitRaw = null;
        if (units != null) {
            for (UnitConfig unit : units) {
                if (unit.enabled) {
                    unitRaw = unit;
                    break;
                }
            }
        }
        if (unitRaw == null) {
            if (callback != null)
                callback.onError("load ads error, ad was not configured");
            return;
        }
        // The unit's network label is mapped to an AdNetwork; any value other than the two handled
        // below leaves adLoader null.
        AdNetwork network = CodecDispatcher.findByLabel(unitRaw.network);
        String unit = unitRaw.unitId;
        LoadedAd adLoader = null;
        if (network == AdNetwork.ADMOB) {
            // AppGlobals.debugConfig must be set before an AdMob or Mintegral unit is loaded, or
            // checkNotNull throws.
            DebugConfig debugConfig = AppGlobals.debugConfig;
            Intrinsics.checkNotNull(debugConfig);
            if (debugConfig.testMode) {
                // Google's sample interstitial unit for test builds
                adLoader = new AdmobInterstitialLoader("ca-app-pub-3940256099942544/1033173712");
            } else {
                adLoader = new AdmobInterstitialLoader(unit);
            }
        } else if (network == AdNetwork.MINTEGRAL) {
            DebugConfig debugConfig = AppGlobals.debugConfig;
            Intrinsics.checkNotNull(debugConfig);
            // In test mode both configured ids are ignored. Otherwise a null appId falls back to
            // the same app id the test branch uses, while the unit id still comes from config.
            if (debugConfig.testMode) {
                adLoader = new MintegralLoader("YOUR_MINTEGRAL_APP_ID", "YOUR_MINTEGRAL_UNIT_ID");
            } else {
                String appId = unitRaw.appId;
                if (appId == null) {
                    appId = "YOUR_MINTEGRAL_APP_ID";
                }
                adLoader = new MintegralLoader(appId, unit);
            }
        }
        if (adLoader == null) {
            if (callback != null)
                callback.onError("load ads error, Ad was not configured");
            return;
        }
        // The contains check only avoids a repeated log line, because adding to a set already
        // ignores duplicates.
        if (!this.loadingKeys.contains(rewardUnitKey)) {
            this.loadingKeys.add(rewardUnitKey);
            Log.d("TAG::", "loadAdsByUnitKey: add " + rewardUnitKey + " to loading queue");
        }
        adLoader.attachTo(activity, new LoadUnitCallback(callback, units, unitRaw, this, activity, rewardUnitKey));
    }

    /**
     * Shows the interstitial for placementKey if allowed, otherwise runs callback at once. The
     * checks run in order: global switch, placement enabled with a unit key, then the interval
     * since lastShowTime. A failing check runs callback and stops.
     */
    public void show(Activity activity, String placementKey, boolean placementIndex, TaskRunnable callback) {
        Log.d("InterstitialAds", "show ".concat(placementKey));
        AdsConfig adsConfig = CodecDispatcher.getConfigStore(activity).getAdsConfig();
        Map<String, PlacementConfig> placements = adsConfig != null ? adsConfig.placements : null;
        PlacementConfig ads = placements != null ? placements.get(placementKey) : null;
        // The interval defaults to 30 s and is replaced by interval.seconds when set. With 30,
        // intervalMillis is 30000, so a call 12 s after the last show (12000 < 30000) just runs
        // callback.
        Integer interval = 30;
        AdsConfig b = this.configStore.getAdsConfig();
        if (b != null && b.interval != null) {
            Integer bInterval = b.interval.seconds;
            interval = bInterval != null ? bInterval : 30;
        }
        long intervalMillis = interval * 1000L;
        // Placement delay in seconds, 1 when the placement is missing, converted to millis:
        // delaySeconds 3 gives 3000.
        long delay = (ads != null ? ads.delaySeconds : 1);
        delay *= 1000;
        // forceShow counts as false when the placement or the flag is null.
        Boolean rec = ads != null && ads.forceShow != null ? ads.forceShow : false;
        boolean isEnable = ads != null && ads.enabled;
        String ads_k = "";
        if (ads != null && ads.unitKey != null) {
            ads_k = ads.unitKey;
        }
        if (!CodecDispatcher.getConfigStore(activity).isEnabled()) {
            callback.run();
            return;
        }
        if (!isEnable || ads_k.isEmpty()) {
            callback.run();
            return;
        }
        if ((System.currentTimeMillis() - lastShowTime) < intervalMillis) {
            callback.run();
            return;
        }
        // backup is computed from the placement key and passed both to preloadBackup and to
        // whichever show path follows.
        boolean backup = isUnitReady(activity, placementKey);
        if (backup) {
            preloadBackup(activity, placementKey, callback);
        }
        // The pool is keyed by unit key; a key present with a null value is treated as no ad and
        // runs callback.
        if (adsPool.containsKey(ads_k)) {
            Log.d("TAG::", "show: adsPool contain key " + ads_k + " ");
            LoadedAd ad = adsPool.get(ads_k);
            if (ad == null) {
                callback.run();
                return;
            }
            // ShowPoolAction receives the delay, force flag, ad, backup flag and callback. It runs
            // on the main dispatcher in GlobalScope, so it is not tied to the activity's
            // lifecycle.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowPoolAction(rec, delay, activity, ad, this, backup, callback, ads_k, placementIndex, placementKey, null));
            return;
        }
        // The placement is read again from the store. If it is enabled, showBackup decides using
        // backupKey; otherwise, with backup set, the dismiss event is posted in place of the
        // callback.
        AdsConfig backupConfig = CodecDispatcher.getConfigStore(activity).getAdsConfig();
        PlacementConfig backupAd = (backupConfig != null && backupConfig.placements != null) ? backupConfig.placements.get(placementKey) : null;
        if (backupAd != null && backupAd.enabled) {
            Log.d("TAG::", "showBackup: ");
            showBackup(activity, backup, callback);
        } else {
            Log.d("TAG::", "no ads loaded: ");
            if (backup) {
                EventBus.getDefault().post(new OnInterstitialAdDismiss());
            } else {
                callback.run();
            }
        }
    }

    /**
     * Shows the ad pooled under backupKey, taking delay and forceShow from the "full_backup"
     * placement rather than the caller's. Every failure goes through BackupResultCallback.onError:
     * no backup key, nothing pooled under it, or the interval not yet elapsed.
     */
    public final void showBackup(final Activity activity, final boolean placementIndex, final Runnable callback) {
        BackupResultCallback backupCallback = new BackupResultCallback(activity, placementIndex, callback);
        Log.d("InterstitialAds", "showBackupInterstitialInNeed");
        if (this.backupKey.length() <= 0 || !this.adsPool.containsKey(this.backupKey)) {
            backupCallback.onError("No ad loaded");
        } else {
            Log.d("InterstitialAds", "showBackupInterstitialInNeed success " + this.backupKey);
            AdsConfig adsConfig = CodecDispatcher.getConfigStore(activity).getAdsConfig();
            Map<String, PlacementConfig> placements = adsConfig != null ? adsConfig.placements : null;
            LoadedAd ad = this.adsPool.get(this.backupKey);
            if (ad == null) {
                backupCallback.onError("No ad loaded");
            } else {
                PlacementConfig ads = null;
                if (placements != null)
                    ads = placements.get("full_backup");
                Boolean rec = ads != null && ads.forceShow != null ? ads.forceShow : false;
                long delay = (ads != null ? ads.delaySeconds : 1);
                delay *= 1000;

                Integer interval = 30;
                AdsConfig b = this.configStore.getAdsConfig();
                if (b != null && b.interval != null) {
                    Integer bInterval = b.interval.seconds;
                    interval = bInterval != null ? bInterval : 30;
                }

                // With interval 30 and the last show 45 s ago, 45000 >= 30000, so the show is
                // launched. At 20 s it reports "Interval does not matches" instead.
                boolean backup = (System.currentTimeMillis() - this.lastShowTime) >= (interval * 1000L);
                if (backup) {
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BackupShowAction(rec, delay, activity, ad, this, placementIndex, backupCallback, null));
                } else {
                    backupCallback.onError("Interval does not matches");
                }
            }
        }
    }

    /**
     * Unlike show, this skips the global-enable and interval checks and never runs callback
     * directly. A placement missing from the map falls back to PlacementDefaults.FALLBACK; only a
     * null placements map leaves ads null, with a 1000 ms delay. isEnable, forceShow and delay go
     * to DirectShowAction on the main dispatcher.
     */
    public void showDirect(Activity activity, String placementKey, boolean placementIndex, TaskRunnable callback) {
        Log.d("InterstitialAds", "show direct ".concat(placementKey));
        AdsConfig adsConfig = CodecDispatcher.getConfigStore(activity).getAdsConfig();
        Map placements = adsConfig != null ? adsConfig.placements : null;
        PlacementConfig ads = (PlacementConfig) (placements != null ? placements.getOrDefault(placementKey, PlacementDefaults.FALLBACK) : null);
        long delay = (ads != null ? ads.delaySeconds : 1);
        delay *= 1000;
        Boolean rec = ads != null && ads.forceShow != null ? ads.forceShow : false;
        boolean isEnable = ads != null && ads.enabled;
        boolean backup = isUnitReady(activity, placementKey);
        if (backup) {
            preloadBackup(activity, placementKey, callback);
        }
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DirectShowAction(activity, callback, ads, isEnable, rec, delay, this, backup, placementIndex, null));
    }

}
