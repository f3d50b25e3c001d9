/*
 * Routes every ad placement in the app through one object. It reads placement and unit settings
 * from the config store that CodecDispatcher returns, checks consent, and hands work to the
 * native, banner, interstitial and app-open managers. The banner and native load methods share one
 * pattern: look up a placement by key, require it to be enabled with a non-empty unitKey, copy
 * that unit group's UnitConfig list, and go on only if at least one unit is enabled; otherwise
 * they hide the target view or report failure. showSplashAd chooses an interstitial or app-open
 * splash from the splash unitKey prefix, and either runs onSplashFinished at once or hands it to
 * that ad's listener. splashPending and ready are shared with ShimmerBannerCallback, which reads
 * and sets them when a banner fails.
 */
package app.ads;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.veltelix.ads.NativeAdView;
import com.evvemex.ai.swap.magic.photo.edit.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.banner.BannerManager;
import app.common.EntryHandler;
import app.config.AdType;
import adconfig.AdsConfig;
import adconfig.AdsSettings;
import adconfig.FallbackConfig;
import adconfig.PlacementConfig;
import adconfig.UnitConfig;
import app.listener.NativeAdLoader;
import app.media.CodecDispatcher;
import app.nativead.NativeAdManager;
import app.util.Checks;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class AdManager {
    public static AdManager instance;
    /**
     * Runs when the splash flow ends. It may be null, and then nothing runs.
     */
    public DeferredTask onSplashFinished;
    /**
     * When this is true, ShimmerBannerCallback.onAdFailed calls showSplashAd so the splash does
     * not wait on a banner that failed.
     */
    public boolean splashPending;
    public final Lazy interstitialManagerLazy;
    public final Lazy bannerCacheLazy;
    public final Lazy cacheLazy;
    public final NativeAdManager nativeManager;
    public final BannerManager bannerManager;
    public final Lazy analyticsLazy;
    public final Lazy settingsLazy;
    public final Lazy consentHolderLazy;
    public final Lazy rewardLazy;
    public final Lazy rewardInterLazy;
    /** The app-open manager, created with this manager. */
    public final Lazy appOpenLazy = LazyKt.lazy(() -> AppOpenManager.instance);
    /**
     * Set to true at the end of construction, and set again by ShimmerBannerCallback when a banner
     * fails.
     */
    public boolean ready;

    public AdManager(Context context) {
        // Each ContextLazyFactory index selects what its lazy builds on first getValue. The casts
        // in this class show that index 0 gives InterstitialAds, 1 gives BannerViewCache and 2
        // gives AdPlacementMap.
        interstitialManagerLazy = LazyKt.lazy(new ContextLazyFactory(context, 0));
        bannerCacheLazy = LazyKt.lazy(new ContextLazyFactory(context, 1));
        cacheLazy = LazyKt.lazy(new ContextLazyFactory(context, 2));
        nativeManager = new NativeAdManager(context);
        // Reading bannerCacheLazy here builds the banner cache during construction, so unlike the
        // other lazies it is not deferred to first use.
        bannerManager = new BannerManager(nativeManager, (BannerViewCache) bannerCacheLazy.getValue());
        // The created instance is not kept
        new NativeAdManager(nativeManager, (BannerViewCache) bannerCacheLazy.getValue());
        analyticsLazy = LazyKt.lazy(new ContextLazyFactory(context, 3));
        rewardLazy = LazyKt.lazy(new ContextLazyFactory(context, 4));
        rewardInterLazy = LazyKt.lazy(new ContextLazyFactory(context, 5));
        settingsLazy = LazyKt.lazy(new ContextLazyFactory(context, 6));
        // The casts elsewhere show that LazyFactory(0) gives the ConsentUtils helper used by
        // canRequestAds and showPrivacyOptionsForm.
        consentHolderLazy = LazyKt.lazy(new LazyFactory(0));
        ready = true;
    }

    /**
     * Appends a loading placeholder to group and returns it so the caller can hand it to
     * ShimmerBannerCallback, which hides the shimmer once a banner view is ready.
     */
    public static ShimmerFrameLayout createShimmerBanner(ViewGroup group) {
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(group.getContext());
        shimmer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Start the shimmer animation only when it is not running yet and the drawable is attached
        shimmer.startShimmer();
        group.addView(shimmer);
        // The gray TextView is R.dimen.banner_height tall. Without a child of that height, the
        // wrap_content shimmer would have no height.
        View dummy = new TextView(group.getContext());
        dummy.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                group.getContext().getResources().getDimensionPixelSize(R.dimen.banner_height)));
        dummy.setBackgroundColor(Color.GRAY);
        shimmer.addView(dummy);
        return shimmer;
    }

    /**
     * Returns the placement's directShow flag. It returns false when the config, its placement map
     * or the key is missing.
     */
    public static boolean isDirectShow(Activity activity, String placementKey) {
        AdsConfig config = CodecDispatcher.getConfigStore(activity).getAdsConfig();
        if (config != null) {
            Map placements = config.placements;
            if (placements != null) {
                PlacementConfig placementConfig = (PlacementConfig) placements.get(placementKey);
                if (placementConfig != null) {
                    return placementConfig.directShow;
                }
            }
        }
        return false;
    }

    /**
     * Only an enabled "splash" placement counts, and its unitKey prefix is compared
     * case-sensitively. For example, "open_main" gives OPEN, "full_main" gives INTERSTITIAL, and
     * "Open_main" or "banner_x" gives null, which showSplashAd treats as no splash ad.
     */
    public static AdType getSplashAdType(Activity activity) {
        AdsConfig config = CodecDispatcher.getConfigStore(activity).getAdsConfig();
        Map placements;
        if (config != null) {
            placements = config.placements;
        } else {
            placements = null;
        }
        PlacementConfig unitCfg;
        if (placements != null) {
            unitCfg = (PlacementConfig) placements.get("splash");
        } else {
            unitCfg = null;
        }
        if (unitCfg != null && unitCfg.enabled) {
            String unitName = unitCfg.unitKey;
            if (StringsKt.startsWith(unitName, "open", false)) {
                return AdType.OPEN;
            }
            if (StringsKt.startsWith(unitName, "full", false)) {
                return AdType.INTERSTITIAL;
            }
        }
        return null;
    }

    public final boolean canRequestAds(Activity activity) {
        // Makes sure the consent helper is created
        consentHolderLazy.getValue();
        // Only the status codes 2 and 3 allow ad requests; every other value returns false.
        int consentStatus = UserMessagingPlatform.getConsentInformation(activity).getConsentStatus();
        return consentStatus == 2 || consentStatus == 3;
    }

    /**
     * The Settings GDPR row: asks for the consent information, then shows the privacy options form;
     * its outcome is logged by ConsentFlowCallback.
     */
    public final void showPrivacyOptionsForm(Activity activity) {
        ConsentUtils consent = (ConsentUtils) consentHolderLazy.getValue();
        AtomicBoolean errorCalled = new AtomicBoolean(true);
        AtomicBoolean successCalled = new AtomicBoolean(true);
        ConsentFlowCallback form = new ConsentFlowCallback(activity, new TaskRunner(null, 0));
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity,
                new ConsentSuccessListener(true, consent, activity, form, errorCalled, successCalled, false),
                new ConsentFailureListener(errorCalled, form, 0));
    }

    /**
     * The InterstitialAds is built on the first call through interstitialManagerLazy and reused
     * after that.
     */
    public final InterstitialAds getInterstitialManager() {
        return (InterstitialAds) interstitialManagerLazy.getValue();
    }

    /**
     * Ready means the interstitial pool already holds an ad under the splash placement's unitKey.
     * With no splash placement, the lookup uses an empty key.
     */
    public final boolean isSplashReady() {
        InterstitialAds manager = getInterstitialManager();
        AdsConfig config = manager.configStore.getAdsConfig();
        String unitId = null;
        Map placements;
        if (config != null) {
            placements = config.placements;
        } else {
            placements = null;
        }
        PlacementConfig placementConfig;
        if (placements != null) {
            placementConfig = (PlacementConfig) placements.get("splash");
        } else {
            placementConfig = null;
        }
        if (placementConfig != null) {
            unitId = placementConfig.unitKey;
        }
        String key = unitId == null ? "" : unitId;
        boolean isReady;
        // When no ad is pooled, the "splash" entry of the AdPlacementMap, if there is one, is
        // passed to EntryHandler.handle before false is returned.
        if (!manager.adsPool.containsKey(key)) {
            AdPlacementMap placementMap = (AdPlacementMap) cacheLazy.getValue();
            HashMap entries = placementMap.entries;
            if (entries.containsKey("splash")) {
                EntryHandler.handle(entries.get("splash"));
            }
            isReady = false;
        } else {
            isReady = true;
        }
        return isReady;
    }

    public final boolean isNativeReady(String placementKey) {
        return nativeManager.isReady(placementKey);
    }

    /**
     * Every path that does not hand adLayout to BannerManager ends in callback.onAdFailed. A
     * disabled placement or an empty unitKey leaves adLayout's visibility as it was; the later
     * failures set it to GONE.
     */
    public final void loadAndShowBanner(FragmentActivity activity, LinearLayout adLayout, ShimmerBannerCallback callback) {
        BannerManager manager = bannerManager;
        AdsConfig config = CodecDispatcher.getConfigStore(activity).getAdsConfig();
        Map placements;
        if (config != null) {
            placements = config.placements;
        } else {
            placements = null;
        }
        PlacementConfig placementConfig;
        if (placements != null) {
            placementConfig = (PlacementConfig) placements.get("banner_splash");
        } else {
            placementConfig = null;
        }
        boolean enabled = placementConfig != null ? placementConfig.enabled : false;
        String unitId;
        if (placementConfig != null) {
            unitId = placementConfig.unitKey;
        } else {
            unitId = null;
        }
        if (unitId == null) {
            unitId = "";
        }
        if (enabled && unitId.length() != 0) {
            Log.d("TAG::", "loadAndShowBanner: ".concat(unitId));
            // The config is read again and the global enabled switch is checked before any unit
            // group is looked up.
            AdsConfig readyConfig = CodecDispatcher.getConfigStore(activity).getAdsConfig();
            if (CodecDispatcher.getConfigStore(activity).isEnabled() && readyConfig != null) {
                List groupUnits;
                Map groups;
                // The placement's unitKey names a group in config.units. A missing group, or no
                // units map at all, fails the banner.
                if (unitId.length() != 0 && (groups = readyConfig.units) != null && groups.containsKey(unitId)) {
                    Object group = groups.get(unitId);
                    Objects.requireNonNull(group);
                    groupUnits = (List) group;
                } else {
                    groupUnits = null;
                }
                if (groupUnits == null) {
                    adLayout.setVisibility(View.GONE);
                    callback.onAdFailed();
                } else {
                    // The units are copied into a new list, so removing entries from the copy
                    // leaves config.units unchanged. BannerLoadCallback removes failed units from
                    // the list it holds.
                    ArrayList list = new ArrayList<>();
                    list.addAll(groupUnits);
                    boolean hasEnabledUnit = false;
                    // The load goes ahead only if at least one unit is enabled. Disabled units are
                    // still kept in the list that is passed on.
                    for (Object element : list) {
                        if (((UnitConfig) element).enabled) {
                            hasEnabledUnit = true;
                            break;
                        }
                    }
                    if (hasEnabledUnit) {
                        AdsSettings settings = readyConfig.general;
                        if (settings != null && settings.preloadBanner && !"banner_splash".equals("banner_splash")) {
                            BannerViewCache cache = (BannerViewCache) manager.cache;
                            AdsConfig cacheConfig = cache.configStore.getAdsConfig();
                            Map cachePlacements;
                            if (cacheConfig != null) {
                                cachePlacements = cacheConfig.placements;
                            } else {
                                cachePlacements = null;
                            }
                            PlacementConfig splashConfig;
                            if (cachePlacements != null) {
                                splashConfig = (PlacementConfig) cachePlacements.get("banner_splash");
                            } else {
                                splashConfig = null;
                            }
                            boolean splashEnabled = splashConfig != null ? splashConfig.enabled : false;
                            String splashUnitId;
                            if (splashConfig != null) {
                                splashUnitId = splashConfig.unitKey;
                            } else {
                                splashUnitId = null;
                            }
                            if (splashUnitId == null) {
                                splashUnitId = "";
                            }
                            View subView;
                            if (splashEnabled && splashUnitId.length() != 0) {
                                HashMap views = cache.views;
                                subView = (View) views.get(splashUnitId);
                                if (subView != null) {
                                    views.remove(splashUnitId);
                                    cache.preload(activity, null, "banner_splash");
                                } else {
                                    PlacementConfig backupConfig;
                                    if (cachePlacements != null) {
                                        backupConfig = (PlacementConfig) cachePlacements.get("banner_backup");
                                    } else {
                                        backupConfig = null;
                                    }
                                    boolean backupEnabled = backupConfig != null ? backupConfig.enabled : false;
                                    String backupUnitKey;
                                    if (backupConfig != null) {
                                        backupUnitKey = backupConfig.unitKey;
                                    } else {
                                        backupUnitKey = null;
                                    }
                                    String backupUnitId = backupUnitKey != null ? backupUnitKey : "";
                                    if (backupEnabled && backupUnitId.length() != 0) {
                                        subView = (View) views.get(backupUnitId);
                                        if (subView != null) {
                                            views.remove(backupUnitId);
                                            cache.preload(activity, null, "banner_backup");
                                            cache.preload(activity, null, "banner_splash");
                                        } else {
                                            cache.preload(activity, null, "banner_splash");
                                            cache.preload(activity, null, "banner_backup");
                                            subView = null;
                                        }
                                    } else {
                                        subView = null;
                                    }
                                }
                            } else {
                                subView = null;
                            }
                            if (subView != null) {
                                adLayout.setVisibility(View.VISIBLE);
                                ViewParent parent = subView.getParent();
                                ViewGroup parentGroup = null;
                                if (parent instanceof ViewGroup) {
                                    parentGroup = (ViewGroup) parent;
                                }
                                if (parentGroup != null) {
                                    parentGroup.removeAllViews();
                                }
                                adLayout.addView(subView);
                                callback.onViewReady(subView);
                                return;
                            }
                            callback.onAdFailed();
                            return;
                        }
                        // adLayout becomes visible before BannerManager.loadBanner starts. The
                        // outcome reaches the caller only through callback.
                        adLayout.setVisibility(View.VISIBLE);
                        manager.loadBanner(activity, "banner_splash", unitId, list, adLayout, callback);
                        return;
                    }
                    callback.onAdFailed();
                    adLayout.setVisibility(View.GONE);
                }
            } else {
                adLayout.setVisibility(View.GONE);
                callback.onAdFailed();
            }
        } else {
            callback.onAdFailed();
        }
    }

    /**
     * Requests a fresh native ad, unlike setupNativeConfig: it picks a unit, starts its loader and
     * passes view to a NativeLoadTask. Every failure hides view, and nothing is reported back to
     * the caller.
     */
    public final void loadAndShowNative(Context context, NativeAdView view, String placementKey) {
        NativeAdManager manager = nativeManager;
        AdsConfig config = CodecDispatcher.getConfigStore(context).getAdsConfig();
        Map placements;
        if (config != null) {
            placements = config.placements;
        } else {
            placements = null;
        }
        PlacementConfig placementConfig;
        if (placements != null) {
            placementConfig = (PlacementConfig) placements.get(placementKey);
        } else {
            placementConfig = null;
        }
        boolean enabled = placementConfig != null ? placementConfig.enabled : false;
        String unitId;
        if (placementConfig != null) {
            unitId = placementConfig.unitKey;
        } else {
            unitId = null;
        }
        if (unitId == null) {
            unitId = "";
        }
        if (enabled && unitId.length() != 0) {
            Log.d("TAG::", "loadAndShowNative: ".concat(unitId));
            AdsConfig adsConfig = CodecDispatcher.getConfigStore(context).getAdsConfig();
            if (CodecDispatcher.getConfigStore(context).isEnabled() && adsConfig != null) {
                List groupUnits;
                Map groups;
                if (unitId.length() != 0 && (groups = adsConfig.units) != null && groups.containsKey(unitId)) {
                    // A unit key that is present but mapped to null also yields null here and
                    // hides the view.
                    groupUnits = (List) groups.get(unitId);
                } else {
                    groupUnits = null;
                }
                if (groupUnits == null) {
                    view.setVisibility(View.GONE);
                } else {
                    ArrayList list = new ArrayList<>();
                    list.addAll(groupUnits);
                    boolean hasEnabledUnit = false;
                    for (Object element : list) {
                        if (((UnitConfig) element).enabled) {
                            hasEnabledUnit = true;
                            break;
                        }
                    }
                    if (hasEnabledUnit) {
                        view.setVisibility(View.VISIBLE);
                        FallbackConfig fallback;
                        String template;
                        // The template comes from placementConfig.fallback.template when both are
                        // set. Otherwise it comes from placementConfig.fallbackTemplate, which may
                        // itself be null.
                        if (placementConfig == null || (fallback = placementConfig.fallback) == null || (template = fallback.template) == null) {
                            if (placementConfig != null) {
                                template = placementConfig.fallbackTemplate;
                            } else {
                                template = null;
                            }
                        }
                        // Only a positive parsed type changes the view's template; 0 or less keeps
                        // the view's current template.
                        int templateType = Checks.parseTemplateType(context, template);
                        if (templateType > 0) {
                            view.setAdmobTemplateType(templateType);
                        }
                        if (placementConfig != null) {
                            // pick chooses one unit from the copied list. A null pick, or a unit
                            // that toLoader turns into no loader, hides the view.
                            UnitConfig unit = manager.pick(list);
                            if (unit == null) {
                                view.setVisibility(View.GONE);
                            } else {
                                NativeAdLoader loader = NativeAdManager.toLoader(unit);
                                if (loader == null) {
                                    view.setVisibility(View.GONE);
                                } else {
                                    loader.load(context, new NativeLoadTask(view, placementConfig, list, unit, manager, context, 0));
                                }
                            }
                            // The next ad for this placement is preloaded after the load starts,
                            // whether or not a unit was picked.
                            manager.preloadNative(context, placementKey, null);
                        }
                        return;
                    }
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an ad already preloaded into nativeManager.loaders for the placement's unitKey instead
     * of requesting one, then preloads a replacement. The view always gets the placement config
     * first, even when that config is null.
     */
    public final void setupNativeConfig(Context activity, NativeAdView view, String placementKey) {
        NativeAdManager manager = nativeManager;
        AdsConfig config = CodecDispatcher.getConfigStore(activity).getAdsConfig();
        Map placements;
        if (config != null) {
            placements = config.placements;
        } else {
            placements = null;
        }
        PlacementConfig placementConfig;
        if (placements != null) {
            placementConfig = (PlacementConfig) placements.get(placementKey);
        } else {
            placementConfig = null;
        }
        boolean enabled = placementConfig != null ? placementConfig.enabled : false;
        String unitId;
        if (placementConfig != null) {
            unitId = placementConfig.unitKey;
        } else {
            unitId = null;
        }
        if (unitId == null) {
            unitId = "";
        }
        view.setUpNativeConfig(placementConfig);
        Log.d("TAGZ", "setupNativeConfig: " + view + " - " + placementConfig);
        // With the global switch off or the placement disabled, the view is hidden and nothing is
        // preloaded.
        if (!CodecDispatcher.getConfigStore(activity).isEnabled()) {
            view.setVisibility(View.GONE);
        } else if (!enabled) {
            view.setVisibility(View.GONE);
        } else if (manager.loaders.containsKey(unitId)) {
            NativeAdLoader loader = manager.loaders.get(unitId);
            if (loader != null) {
                view.setVisibility(View.VISIBLE);
                loader.populate(view);
                manager.loaders.remove(unitId);
            }
            manager.preloadNative(activity, placementKey, null);
        } else {
            view.setVisibility(View.GONE);
            manager.preloadNative(activity, placementKey, null);
        }
    }

    /**
     * On every path with no ad to show, onSplashFinished runs at once. Otherwise it is handed to
     * the listener of the ad being shown.
     */
    public final void showSplashAd(Activity activity) {
        AdType adType = getSplashAdType(activity);
        if (adType == AdType.INTERSTITIAL) {
            DeferredTask onFinished = this.onSplashFinished;
            if (isSplashReady()) {
                TaskRunnable splashListener = new TaskRunnable(new TaskRunner(onFinished, 0));
                // directShow chooses showDirect over show for the splash placement. Both receive
                // the listener that wraps onSplashFinished.
                if (isDirectShow(activity, "splash")) {
                    getInterstitialManager().showDirect(activity, "splash", false, splashListener);
                } else {
                    getInterstitialManager().show(activity, "splash", false, splashListener);
                }
            } else if (onFinished != null) {
                onFinished.run();
            }
        } else if (adType == AdType.OPEN) {
            DeferredTask onFinished = this.onSplashFinished;
            CodecDispatcher registry = new CodecDispatcher(0);
            // The app-open manager is taken from the AdManager that CodecDispatcher returns for
            // this activity, not from this instance's appOpenLazy.
            AppOpenManager manager = (AppOpenManager) registry.getAdManager(activity).appOpenLazy.getValue();
            if (!manager.isAdAvailable()) {
                if (onFinished != null) {
                    onFinished.run();
                }
            } else {
                // The listener is installed before the show call. SplashAdCallback clears it again
                // and runs onSplashFinished when the ad is dismissed or fails.
                SplashAdCallback splashListener = new SplashAdCallback(this, activity, onFinished);
                registry.getAdManager(activity);
                AppOpenManager listenerOwner = AppOpenManager.instance;
                // Each read of AppOpenManager.instance follows registry.getAdManager(activity), and
                // requireNonNull throws NullPointerException if the static is still null.
                Objects.requireNonNull(listenerOwner);
                listenerOwner.adListener = splashListener;
                registry.getAdManager(activity);
                AppOpenManager lifecycleObserver = AppOpenManager.instance;
                Objects.requireNonNull(lifecycleObserver);
                // This runs on every app-open splash show. The lifecycle registry ignores an
                // observer that is already added.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
                registry.getAdManager(activity);
                AppOpenManager showingManager = AppOpenManager.instance;
                Objects.requireNonNull(showingManager);
                showingManager.showAdIfAvailable(activity);
            }
        } else {
            // A null ad type means there is no enabled splash placement whose unitKey starts with
            // "open" or "full".
            DeferredTask onFinished = this.onSplashFinished;
            if (onFinished != null) {
                onFinished.run();
            }
        }
    }

    // Clears the app-open ad listener
    public final void clearSplashListener(Activity activity) {
        // SplashAdCallback calls this on dismissal or failure, so the finished splash listener
        // does not stay attached to the shared AppOpenManager.
        new CodecDispatcher(0).getAdManager(activity);
        AppOpenManager manager = AppOpenManager.instance;
        Objects.requireNonNull(manager);
        manager.adListener = null;
    }
}
