/*
 * Loads and shows one AdMob app open ad at a time, reading which unit IDs to try from the stored
 * ads config. loadAd turns a placement key into an ordered list of admob unit IDs and hands it to
 * tryAdUnits. tryAdUnits loads the first ID and, through FallbackLoadCallback, moves on to the
 * next after each failure, while AppOpenLoadCallback stores the loaded ad and its load time here.
 * showAdIfAvailable, reached from ON_START, checks isAdAvailable, attaches a FullScreenListener
 * and posts a delayed runnable; when no ad is usable it reloads the last requested placement
 * instead. The activity lifecycle callbacks keep the activity field pointing at the most recent
 * activity.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import config.AppGlobals;

import adconfig.AdsConfig;
import adconfig.ConfigStore;
import adconfig.DebugConfig;
import adconfig.UnitConfig;
import adconfig.PlacementConfig;

import app.listener.InterstitialListener;

import collections.EmptyList;
import collections.IterableUtils;
import collections.ListUtils;

import com.applovin.exoplayer2.m.DeferredRunnable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.media.CodecDispatcher;

import text.StringUtils;

import time.Clock;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import common.Checks;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {
    /**
     * Static, so it is shared across instances. FullScreenListener sets it true when an app open
     * ad appears and false on dismissal or show failure; while it is true, showAdIfAvailable
     * reloads instead of showing.
     */
    public static AppOpenManager instance;
    public static boolean isShowing;
    public Activity activity;
    /**
     * Set by AppOpenLoadCallback and cleared by FullScreenListener on dismissal; isAdAvailable
     * requires it to be non-null.
     */
    public AppOpenAd appOpenAd;
    public final Application application;
    public AppOpenLoadCallback loadCallback;
    public InterstitialListener adListener;
    /**
     * Milliseconds from Date when the last ad loaded, zero until then; isAdAvailable subtracts it
     * from Clock.now() to get the ad's age.
     */
    public long loadTime = 0;
    /**
     * Placement key of the most recent loadAd call, reused to reload after a dismissal or when
     * showAdIfAvailable finds nothing usable.
     */
    public String lastAdUnit;
    /**
     * Placement keys treated as still loading; loadAd rejects any key found here, and
     * ResultCallback kind 0 removes the key when its load chain ends in either success or failure.
     */
    public final LinkedHashSet loadingAdUnits;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        this.loadingAdUnits = new LinkedHashSet<>();
    }

    /**
     * Fails at once with "Ads is loading" for a key still in loadingAdUnits; otherwise it resolves
     * the key to unit IDs and starts the fallback chain. The callback may be null, in which case
     * neither outcome is reported to anyone.
     */
    public final void loadAd(String adUnitId, ResultCallback callback) {
        if (this.loadingAdUnits.contains(adUnitId)) {
            if (callback != null) {
                callback.onFailure(new NullPointerException("Ads is loading"));
            }
            return;
        }
        this.lastAdUnit = adUnitId;
        ConfigStore configStore = CodecDispatcher.getConfigStore(this.application);
        AdsConfig adsConfig = configStore.getAdsConfig();
        List adUnits = EmptyList.INSTANCE;
        if (adsConfig != null && configStore.isEnabled()) {
            Map placements = adsConfig.placements;
            if (placements != null && placements.containsKey(adUnitId)) {
                // The placement only names a unitKey, and the candidate units come from the units
                // map under that key, so a placement pointing at a missing key yields no units.
                List units = adsConfig.units != null ? adsConfig.units.get(((PlacementConfig) placements.get(adUnitId)).unitKey) : null;
                if (units != null) {
                    ArrayList admobUnits = new ArrayList<>();
                    for (Object unit : units) {
                        String network = ((UnitConfig) unit).network;
                        // Only entries whose network is exactly "admob" are kept, in config order,
                        // which is the order the fallback chain tries them.
                        if (Checks.areEqual(network, "admob")) {
                            admobUnits.add(unit);
                        }
                    }
                    ArrayList unitIds =
                            new ArrayList<>(IterableUtils.collectionSizeOrDefault(admobUnits, 10));
                    adUnits = unitIds;
                    for (UnitConfig unit : (ArrayList<UnitConfig>) admobUnits) {
                        // Each kept unit maps to exactly one ID. With useTestAds set, every entry
                        // becomes the same test ID, so the chain retries that ID once per
                        // configured unit.
                        DebugConfig debugConfig = AppGlobals.debugConfig;
                        Checks.checkNotNull(debugConfig);
                        // test builds load Google's sample app open unit
                        unitIds.add(debugConfig.useTestAds
                                ? "ca-app-pub-3940256099942544/9257395921" : unit.unitId);
                    }
                }
            }
        }
        // An absent or disabled config, an unknown placement and a placement without admob units
        // all end here with the same error.
        if (adUnits.isEmpty()) {
            if (callback != null) {
                callback.onFailure(new NullPointerException("Ad open does not config"));
            }
            return;
        }
        // ResultCallback kind 0 wraps the caller's callback, so adUnitId is removed from
        // loadingAdUnits once the chain finishes, whichever unit succeeded or if all failed.
        tryAdUnits(adUnits, new ResultCallback(callback, this, adUnitId, 0));
    }

    /**
     * Tries the head of adUnits and relies on FallbackLoadCallback to call back in with the head
     * removed after a failure. Example: for [a, b], a is loaded first; if a fails, the call
     * repeats with [b]; if b fails too, the call with [] reports "No ads found" to the original
     * callback.
     */
    public final void tryAdUnits(List adUnits, AdLoadCallback callback) {
        if (adUnits.isEmpty()) {
            if (callback != null) {
                callback.onFailure(new NullPointerException("No ads found"));
                return;
            }
            return;
        }
        String adUnitId = (String) ListUtils.firstOrNull(adUnits);
        // A null or blank head ends the chain instead of being skipped, so for ["", b] the unit b
        // is never tried.
        if (adUnitId != null && !StringUtils.isBlank(adUnitId)) {
            FallbackLoadCallback fallbackCallback = new FallbackLoadCallback(callback, adUnits,
                    this, adUnitId);
            // When a still-valid ad is cached, it is handed straight to the fallback callback as
            // the result and no network load is made.
            if (isAdAvailable()) {
                AppOpenAd appOpenAd = this.appOpenAd;
                if (appOpenAd != null) {
                    fallbackCallback.onSuccess(appOpenAd);
                    return;
                }
                return;
            }
            // Each load replaces loadCallback with a new one bound to this unit ID and its
            // fallback callback.
            this.loadCallback = new AppOpenLoadCallback(this, fallbackCallback, adUnitId);
            AdRequest request = new AdRequest.Builder().build();
            Checks.checkNotNullExpressionValue(request, "build(...)");
            AppOpenLoadCallback loadCallback = this.loadCallback;
            Checks.checkNotNull(loadCallback);
            AppOpenAd.load(this.application, adUnitId, request, 1, loadCallback);
            return;
        }
        if (callback != null) {
            callback.onFailure(new NullPointerException("No ads found"));
        }
    }

    /**
     * Returns true only when an ad is cached, the stored config is enabled, the ad is younger than
     * the age limit and the interstitial manager has nothing pending. Example: an ad loaded three
     * hours ago has age 10800000, below 14400000, so it is available; at five hours (18000000) it
     * is not.
     */
    public final boolean isAdAvailable() {
        // Holds 1 when the interstitial manager reports pending and 0 otherwise; only 0 lets the
        // ad count as available.
        int isEnabled;
        Application app = this.application;
        try {
            AdManager adContainer = AdLoaderFactory.get(app);
            if (!adContainer.getInterstitialManager().pending) {
                adContainer.cacheLazy.getValue();
                isEnabled = 0;
            } else {
                isEnabled = 1;
            }
            AdLoaderFactory.get(app).rewardLazy.getValue();
        } catch (Exception e) {
            e.printStackTrace();
            isEnabled = 0;
        }
        boolean configEnabled = CodecDispatcher.getConfigStore(app).isEnabled();
        // a loaded ad counts as available for four hours
        return this.appOpenAd != null && configEnabled
                && Clock.now() - this.loadTime < 14400000L && isEnabled == 0;
    }

    /**
     * Uses the activity last recorded by the lifecycle callbacks, which is null if the last event
     * was a destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        showAdIfAvailable(this.activity);
    }

    /**
     * When an ad is already on screen or none is usable, this reloads lastAdUnit with no callback
     * instead of showing. If loadAd was never called, it does nothing.
     */
    public final void showAdIfAvailable(Activity activity) {
        if (isShowing || !isAdAvailable()) {
            String adUnit = this.lastAdUnit;
            if (adUnit != null) {
                loadAd(adUnit, null);
                return;
            }
            return;
        }
        // The listener is attached before the delayed post, so events from this ad reach
        // FullScreenListener, which updates isShowing and reloads after dismissal.
        FullScreenListener callback = new FullScreenListener(activity, this);
        AppOpenAd appOpenAd = this.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(callback);
        }
        // The DeferredRunnable receives this manager and the activity, and runs on the main thread
        // after a 100 ms delay.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredRunnable(1, this, activity),
                100L);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.checkNotNullParameter(activity, "activity");
        // The created, started, resumed and save-state callbacks all record their activity, so the
        // field follows the most recent of those events.
        this.activity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        // Any destroyed activity clears the field, even when a different activity was recorded
        // last.
        this.activity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(bundle, "bundle");
        this.activity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }
}
