/*
 * Runs one of many small deferred tasks chosen by an int selector, using two untyped captured
 * values that each case casts to the types it needs. The tasks include showing ads, loading remote
 * or bundled configuration into static RemoteConfig fields, refreshing Facebook access tokens,
 * queuing and persisting app events, scheduling view indexing, completing futures and latches, and
 * building a test suite view. The class keeps no state of its own beyond its three final fields.
 * Any sharing between calls happens through static or instance fields of the objects it is handed.
 * Callers must pair each kind with values of the matching types, because a mismatch only surfaces
 * as a ClassCastException when run() executes.
 */
package com.applovin.exoplayer2.m;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.applovin.exoplayer2.d.z_2;
import com.veltelix.ads.NativeAdView;
import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.trending.TrendingConfig;
import com.facebook.AccessToken;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.SessionEventsState;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.internal.FeatureManager;
import com.facebook.s_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import functions.ConfirmAction;
import app.ads.AdManager;
import app.ixdanex.App;
import app.ads.AppOpenManager;
import assets.AssetReader;
import billing.BillingClientWrapper;
import checks.Checks;
import codeless.ViewProcessor;
import collections.ListUtils;
import components.DeferredValueProvider;
import components.LazyValueSet;
import config.FirebaseHolder;
import config.Repo;
import conversions.AppEventRelay;
import conversions.EventType;
import conversions.EventUploader;
import crashshield.CrashShield;
import events.EventCollection;
import facedata.FacesHolder;
import futures.SettableResult;
import graphapi.ActivityPayload;
import graphapi.ActivityType;
import indexing.EventLogging;
import indexing.ViewIndexer;
import inject.ProviderHandler;
import inject.ValueProvider;
import loader.StreamLoader;
import app.media.CodecDispatcher;
import priorities.SendPriority;
import refresh.RefreshResult;
import remoteconfig.RemoteConfigClient;
import remotevalues.ConfigCache;
import remotevalues.ParameterHandler;
import reports.ReportSender;
import app.settings.RemoteConfig;
import app.remote.SwapConfig;
import text.TextCharsets;
import threads.ThreadSettings;
import transport.RuntimeHolder;
import transport.TransportClient;
import transport.TransportEvent;
import util.GridIndex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import app.ui.ScreenHelpers;

/** Runs one of several deferred actions, selected by {@code kind}, on its two captured values. */
public final class DeferredRunnable implements Runnable {

    /**
     * Selects the case in run(). Values with no case of their own reach the default branch, so the
     * set of valid kinds is defined only by the switch.
     */
    public final int kind;
    /**
     * The first captured value. Its type depends on kind and is cast without any instanceof check,
     * so a wrong type fails only inside run().
     */
    public final Object first;
    /**
     * The second captured value, cast per kind like first. Some cases, such as 19, never read it,
     * and case 6 only hands it to GridIndex.check.
     */
    public final Object second;

    /**
     * Stores the selector and both values exactly as given, with no validation. A bad pairing of
     * kind and values is therefore found only when run() executes.
     */
    public DeferredRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Every case, including the loop in case 12, ends in a return, so no case falls through into
     * the next one.
     */
    @Override
    public final void run() {
        // Kinds 9 and 23 have no case of their own, so they fall to the default branch and must
        // carry a test suite controller and a TestSuiteActivity; any new kind needs its own case
        // before default.
        // This is only the fallback for RemoteConfig.hasSwapped in case 4, so it stays false.
        boolean hasSwapped = false;
        // Each case reads only this.first and this.second plus static or instance fields reached
        // through them, so run() can be queued and called later on any thread the caller picks.
        switch (this.kind) {
            case 0:
                // Case 0 forwards the captured exception to the listener through a static setter
                // rather than a call on the listener itself.
                MediaCodecCallback.ErrorListener.setError((MediaCodecCallback.ErrorListener) this.first, (Exception) this.second);
                return;
            case 1: {
                // Case 1 shows the app open ad only when one is loaded and an activity was
                // captured. If either is null, nothing happens and no error is raised.
                AppOpenManager appOpenManager = (AppOpenManager) this.first;
                Activity activity = (Activity) this.second;
                Checks.requireParameter(appOpenManager, "this$0");
                AppOpenAd appOpenAd = appOpenManager.appOpenAd;
                if (appOpenAd != null && activity != null) {
                    appOpenAd.show(activity);
                }
                return;
            }
            case 2: {
                // Case 2 detaches the captured container from the native ad view. It has no null
                // checks, so both values must be present.
                ViewGroup adView = (NativeAdView) this.first;
                FrameLayout container = (FrameLayout) this.second;
                adView.removeView(container);
                return;
            }
            case 3: {
                Fragment fragment = (Fragment) this.first;
                AdManager adManager = (AdManager) this.second;
                Checks.requireParameter(fragment, "$fragment");
                Checks.requireParameter(adManager, "this$0");
                // Case 3 touches the manager only when the fragment is attached, visible and still
                // has an activity. In that case ready is set to true, and the splash ad is shown
                // only if splashPending was already set. A hidden or detached fragment leaves
                // ready unchanged.
                if (!fragment.isDetached() && fragment.isVisible()) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        adManager.ready = true;
                        if (adManager.splashPending) {
                            adManager.showSplashAd(activity);
                        }
                    }
                }
                return;
            }
            case 4: {
                // Reads the remote config values, or the bundled asset defaults when fetching failed.
                Task setDefaultTask = (Task) this.first;
                // The callback may be null and is then skipped. It runs only after every
                // RemoteConfig field below has been assigned.
                ConfirmAction callback = (ConfirmAction) this.second;
                TrendingConfig oldConfig = RemoteConfig.trendingConfig;
                Checks.requireParameter(setDefaultTask, "$setDefaultTask");

                // A successful task means the fetched repository values are used. Otherwise every
                // value comes from bundled asset files, and the three boolean flags are forced to
                // false.
                if (setDefaultTask.isSuccessful()) {
                    Gson gson = new Gson();
                    Repo repo = RemoteConfig.repository;
                    RemoteConfig.trendingConfig = gson.fromJson(repo.getString("trending"), TrendingConfig.class);

                    FacesHolder facesHolder = new Gson().fromJson(repo.getString("demo_faces"), FacesHolder.class);
                    // demo_faces must deserialize to a non-null holder. Otherwise this check
                    // throws, the rest of the config is not set, and the callback is never
                    // invoked.
                    Checks.requireNotNull(facesHolder);
                    RemoteConfig.trendingItems = CodecDispatcher.toDemoFacesInfo(facesHolder).getFaces();

                    // The parameter handler is looked up again through repo.holder for each of the
                    // three boolean keys, and each lookup reads that key from the handler's
                    // activeCache.
                    ParameterHandler mRemoteConfig =
                            ((RemoteConfigClient) ((FirebaseHolder) repo.holder.getValue()).remoteConfig.getValue()).handler;
                    ConfigCache config = mRemoteConfig.activeCache;
                    String key = "show_iap_ftus";
                    String result2 = ParameterHandler.getString(config, key);
                    Pattern falsePattern = ParameterHandler.FALSE_PATTERN;
                    Pattern truePattern = ParameterHandler.TRUE_PATTERN;
                    String value = "No value of type '%s' exists for parameter key '%s'.";
                    String tag2 = "FirebaseRemoteConfig";
                    boolean b;
                    // Resolves the flag in the same order for all three keys. An active value that
                    // matches TRUE_PATTERN gives true and one that matches FALSE_PATTERN gives
                    // false, and both record the access. Any other active value, or none, falls
                    // back to defaultsCache, where only a true match gives true. For example,
                    // active "maybe" with default "true" yields true, and no access is recorded.
                    showIapFtus: {
                        if (result2 != null) {
                            if (truePattern.matcher(result2).matches()) {
                                mRemoteConfig.recordAccess(config.getContainer(), key);
                                b = true;
                                break showIapFtus;
                            }
                            if (falsePattern.matcher(result2).matches()) {
                                mRemoteConfig.recordAccess(config.getContainer(), key);
                                b = false;
                                break showIapFtus;
                            }
                        }
                        // The defaults lookup never calls recordAccess. A warning is logged when
                        // the default is missing or matches neither pattern, and in both of those
                        // cases the result is false.
                        String defaultValue = ParameterHandler.getString(mRemoteConfig.defaultsCache, key);
                        if (defaultValue != null) {
                            if (truePattern.matcher(defaultValue).matches()) {
                                b = true;
                            } else {
                                if (!falsePattern.matcher(defaultValue).matches()) {
                                    Log.w(tag2, String.format(value, "Boolean", key));
                                }
                                b = false;
                            }
                        } else {
                            Log.w(tag2, String.format(value, "Boolean", key));
                            b = false;
                        }
                    }
                    Boolean result3 = b;
                    // The resolved show_iap_ftus value becomes showIapAfterOnboarding.
                    RemoteConfig.showIapAfterOnboarding = result3 != null ? result3.booleanValue() : false;

                    ParameterHandler mRemoteConfig2 =
                            ((RemoteConfigClient) ((FirebaseHolder) repo.holder.getValue()).remoteConfig.getValue()).handler;
                    ConfigCache config2 = mRemoteConfig2.activeCache;
                    String key2 = "show_iap_splash";
                    String result4 = ParameterHandler.getString(config2, key2);
                    boolean b2;
                    // show_iap_splash is resolved with the same active, pattern and default rules
                    // as above.
                    showIapSplash: {
                        if (result4 != null) {
                            if (truePattern.matcher(result4).matches()) {
                                mRemoteConfig2.recordAccess(config2.getContainer(), key2);
                                b2 = true;
                                break showIapSplash;
                            }
                            if (falsePattern.matcher(result4).matches()) {
                                mRemoteConfig2.recordAccess(config2.getContainer(), key2);
                                b2 = false;
                                break showIapSplash;
                            }
                        }
                        String str11 = ParameterHandler.getString(mRemoteConfig2.defaultsCache, key2);
                        if (str11 != null) {
                            if (truePattern.matcher(str11).matches()) {
                                b2 = true;
                            } else {
                                if (!falsePattern.matcher(str11).matches()) {
                                    Log.w(tag2, String.format(value, "Boolean", key2));
                                }
                                b2 = false;
                            }
                        } else {
                            Log.w(tag2, String.format(value, "Boolean", key2));
                            b2 = false;
                        }
                    }
                    Boolean bl3 = b2;
                    // The show_iap_splash result is what is stored in RemoteConfig.isPro.
                    RemoteConfig.isPro = bl3 != null ? bl3.booleanValue() : false;

                    // swap_limit must parse to a non-null SwapConfig, which is then converted by a
                    // helper before being stored as swapLimit.
                    SwapConfig swapConfig = new Gson().fromJson(repo.getString("swap_limit"), SwapConfig.class);
                    Checks.requireNotNull(swapConfig);
                    RemoteConfig.swapLimit = com.facebook.l_2.u(swapConfig);

                    ParameterHandler mRemoteConfig3 =
                            ((RemoteConfigClient) ((FirebaseHolder) repo.holder.getValue()).remoteConfig.getValue()).handler;
                    ConfigCache config3 = mRemoteConfig3.activeCache;
                    String key3 = "open_upload";
                    String str15 = ParameterHandler.getString(config3, key3);
                    boolean b3;
                    // open_upload is resolved with the same rules, and its result is stored in
                    // RemoteConfig.hasSwapped.
                    openUpload: {
                        if (str15 != null) {
                            if (truePattern.matcher(str15).matches()) {
                                mRemoteConfig3.recordAccess(config3.getContainer(), key3);
                                b3 = true;
                                break openUpload;
                            }
                            if (falsePattern.matcher(str15).matches()) {
                                mRemoteConfig3.recordAccess(config3.getContainer(), key3);
                                b3 = false;
                                break openUpload;
                            }
                        }
                        String str17 = ParameterHandler.getString(mRemoteConfig3.defaultsCache, key3);
                        if (str17 != null) {
                            if (truePattern.matcher(str17).matches()) {
                                b3 = true;
                            } else {
                                if (!falsePattern.matcher(str17).matches()) {
                                    Log.w(tag2, String.format(value, "Boolean", key3));
                                }
                                b3 = false;
                            }
                        } else {
                            Log.w(tag2, String.format(value, "Boolean", key3));
                            b3 = false;
                        }
                    }
                    Boolean bl4 = b3;
                    RemoteConfig.hasSwapped = bl4 != null ? bl4.booleanValue() : hasSwapped;
                } else {
                    // Fallback path. trending.json, demo_faces.json and swap_limit.json are read
                    // from the app's bundled assets through App.getContext() and parsed the same
                    // way as the remote strings.
                    RemoteConfig.trendingConfig = new Gson()
                            .fromJson(AssetReader.readText(App.getContext(), "trending.json"), TrendingConfig.class);
                    FacesHolder obj16 = new Gson()
                            .fromJson(AssetReader.readText(App.getContext(), "demo_faces.json"), FacesHolder.class);
                    Checks.requireNotNull(obj16);
                    RemoteConfig.trendingItems = CodecDispatcher.toDemoFacesInfo(obj16).getFaces();
                    RemoteConfig.showIapAfterOnboarding = false;
                    RemoteConfig.isPro = false;
                    SwapConfig config4 = new Gson()
                            .fromJson(AssetReader.readText(App.getContext(), "swap_limit.json"), SwapConfig.class);
                    Checks.requireNotNull(config4);
                    RemoteConfig.swapLimit = com.facebook.l_2.u(config4);
                    RemoteConfig.hasSwapped = false;
                }
                // Reached after either branch, so the callback always sees the fields from one
                // complete source, never a mix of remote and bundled values.
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 5: {
                CollectionView collectionView = (CollectionView) this.first;
                List items = (List) this.second;
                Checks.requireParameter(collectionView, "$this_with");
                // Case 5 hands the captured list to the collection view's submitList.
                collectionView.submitList(items);
                return;
            }
            case 6: {
                com.facebook.f_2 accessTokenManager = (com.facebook.f_2) this.first;
                GridIndex.check(this.second);
                CodecDispatcher companion = com.facebook.f_2.f;
                Checks.requireParameter(accessTokenManager, "this$0");
                // Case 6 uses only the captured object's own method. The second value is just
                // passed to GridIndex.check first.
                accessTokenManager.a();
                return;
            }
            case 7: {
                Context context = (Context) this.first;
                String applicationId = (String) this.second;
                s_2 sdk = s_2.a;
                Checks.requireParameter(applicationId, "$applicationId");
                s_2 sdkInstance = s_2.a;
                Checks.requireExpression(context, "applicationContext");
                // Case 7 does nothing while CrashShield reports the SDK instance as crashing.
                // Errors inside are then handled by CrashShield instead of being thrown.
                if (!CrashShield.isCrashing(sdkInstance)) {
                    try {
                        com.facebook.internal.AttributionIdentifiers identifiers = com.facebook.j_2.n(context);
                        SharedPreferences preferences = context.getSharedPreferences(
                                "com.facebook.sdk.attributionTracking",
                                Context.MODE_PRIVATE);
                        // The ping timestamp is stored per application id. For example, id "123"
                        // gives the key "ping123" in the attributionTracking preferences, and a
                        // stored 0 means no ping was recorded.
                        String pingKey = Checks.concat("ping", applicationId);
                        long lastPing = preferences.getLong(pingKey, 0L);
                        JSONObject payload;
                        try {
                            HashMap typeNames = ActivityPayload.TYPE_NAMES;
                            // The payload is built as a MOBILE_INSTALL_EVENT. A JSONException is
                            // wrapped in a FacebookException, which the outer catch of Exception
                            // then drops silently.
                            payload = ActivityPayload.build(ActivityType.MOBILE_INSTALL_EVENT,
                                    identifiers, com.facebook.appevents.AppEventsLogger.b.l(context),
                                    s_2.f(context), context);
                        } catch (JSONException jsonException) {
                            throw new com.facebook.FacebookException("An error occurred while publishing install.",
                                    jsonException);
                        }
                        // Builds the Graph path from the application id. For example, "123"
                        // becomes "123/activities".
                        String graphPath =
                                String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                        Checks.requireExpression(graphPath, "java.lang.String.format(format, *args)");
                        s_2.r.getClass();
                        GraphRequest graphRequest = com.facebook.o_2.x(null, graphPath, payload, null);
                        // A timestamp is written only for the first ping for this id, and only
                        // when the c field of the object returned by graphRequest.c() is null.
                        // Later pings never overwrite the stored time.
                        if (lastPing == 0L && graphRequest.c().c == null) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong(pingKey, System.currentTimeMillis());
                            editor.apply();
                        }
                    } catch (Exception exception) {
                    } catch (Throwable throwable) {
                        CrashShield.handle(sdkInstance, throwable);
                    }
                }
                return;
            }
            case 8: {
                ArrayList callbacks = (ArrayList) this.first;
                com.facebook.GraphRequestBatch requests = (com.facebook.GraphRequestBatch) this.second;
                Checks.requireParameter(callbacks, "$callbacks");
                Checks.requireParameter(requests, "$requests");
                // Case 8 first delivers each stored GraphResponse to its own request callback.
                // Only after that does it run the batch callbacks, which each cast to the refresh
                // callback type and fail on any other type.
                for (Pair pair : (ArrayList<Pair>) callbacks) {
                    GraphRequest.Callback callback = (GraphRequest.Callback) pair.first;
                    Object response = pair.second;
                    Checks.requireExpression(response, "pair.second");
                    callback.a((GraphResponse) response);
                }
                for (GraphRequestBatch.Callback request : requests.f) {
                    com.facebook.d_2 refreshCallback = (com.facebook.d_2) request;
                    AccessToken current = refreshCallback.b;
                    RefreshResult refreshResult = refreshCallback.a;
                    Checks.requireParameter(refreshResult, "$refreshResult");
                    AtomicBoolean permissionsCallSucceeded = refreshCallback.c;
                    Checks.requireParameter(permissionsCallSucceeded, "$permissionsCallSucceeded");
                    Set permissions = refreshCallback.d;
                    Checks.requireParameter(permissions, "$permissions");
                    Set declinedPermissions = refreshCallback.e;
                    Checks.requireParameter(declinedPermissions, "$declinedPermissions");
                    Set expiredPermissions = refreshCallback.f;
                    Checks.requireParameter(expiredPermissions, "$expiredPermissions");
                    com.facebook.f_2 accessTokenManager = refreshCallback.g;
                    Checks.requireParameter(accessTokenManager, "this$0");

                    // This refresh flag belongs to the token manager captured in the callback. It
                    // is cleared in the finally block, so an exception during the update cannot
                    // leave a refresh marked as in progress.
                    AtomicBoolean tokenRefreshInProgress = accessTokenManager.d;
                    String tokenString = refreshResult.accessToken;
                    int expiresAt = refreshResult.expiresAt;
                    Long dataAccessExpirationTime = refreshResult.dataAccessExpirationTime;
                    String graphDomain = refreshResult.graphDomain;
                    try {
                        CodecDispatcher companion = com.facebook.f_2.f;
                        if (companion.getSharedTracker().c != null) {
                            AccessToken storedToken = companion.getSharedTracker().c;
                            // The new token is built only when the shared tracker holds a token
                            // whose k is the same reference as the current token's k. Something
                            // must also have been refreshed: permissions, a token string or a
                            // non-zero expiresAt.
                            if ((storedToken == null ? null : storedToken.k) == current.k
                                    && (permissionsCallSucceeded.get() || tokenString != null || expiresAt != 0)) {
                                // Expiry precedence is expiresAt first, then expiresIn, then the
                                // current date. expiresAt is absolute seconds, so 100 gives new
                                // Date(100000) via long math. expiresIn is relative, so 3600 gives
                                // now plus 3,600,000 ms.
                                Date date = current.c;
                                if (refreshResult.expiresAt != 0) {
                                    date = new Date(refreshResult.expiresAt * 1000L);
                                } else if (refreshResult.expiresIn != 0) {
                                    long time = new Date().getTime();
                                    date = new Date(refreshResult.expiresIn * 1000L + time);
                                }
                                // Each field keeps the current token's value unless the refresh
                                // supplied a replacement. The three permission sets are replaced
                                // only when the permissions call succeeded. The data access
                                // expiration arrives in seconds and is converted to milliseconds.
                                AccessToken newToken = new AccessToken(
                                        tokenString == null ? current.g : tokenString,
                                        current.j,
                                        current.k,
                                        permissionsCallSucceeded.get() ? permissions : current.d,
                                        permissionsCallSucceeded.get() ? declinedPermissions : current.e,
                                        permissionsCallSucceeded.get() ? expiredPermissions : current.f,
                                        current.h,
                                        date,
                                        new Date(),
                                        dataAccessExpirationTime != null
                                                ? new Date(dataAccessExpirationTime.longValue() * 1000L) : current.l,
                                        graphDomain == null ? current.m : graphDomain);
                                // Installs the rebuilt token into the shared tracker, passing true
                                // as the second argument.
                                companion.getSharedTracker().c(newToken, true);
                            }
                        }
                    } finally {
                        tokenRefreshInProgress.set(false);
                    }
                }
                return;
            }
            case 10: {
                com.facebook.appevents.AccessTokenAppIdPair accessTokenAppId =
                        (com.facebook.appevents.AccessTokenAppIdPair) this.first;
                com.facebook.appevents.AppEvent appEvent = (com.facebook.appevents.AppEvent) this.second;
                EventCollection eventCollection = com.facebook.appevents.AppEventQueue.a;
                if (!CrashShield.isCrashing(com.facebook.appevents.AppEventQueue.class)) {
                    try {
                        Checks.requireParameter(accessTokenAppId, "$accessTokenAppId");
                        Checks.requireParameter(appEvent, "$appEvent");
                        EventCollection collection = com.facebook.appevents.AppEventQueue.a;
                        // Adding the event locks the shared collection, so it does not interleave
                        // with other code that synchronizes on the same collection. If no session
                        // state exists for the pair, the event is dropped.
                        synchronized (collection) {
                            SessionEventsState sessionEvents = collection.getEvents(accessTokenAppId);
                            if (sessionEvents != null) {
                                sessionEvents.a(appEvent);
                            }
                        }
                        com.facebook.j_2 loggerCompanion = com.facebook.appevents.AppEventsLogger.b;
                        // If the flush mode is not EXPLICIT_ONLY and the count exceeds 100, the
                        // 101st event triggers an immediate flush. Otherwise a single flush is
                        // scheduled 15 s ahead, and only if none is already stored in AppEventQueue.c.
                        if (com.facebook.appevents.l_2.c.B()
                                != com.facebook.appevents.AppEventsLogger.FlushBehavior.EXPLICIT_ONLY
                                && com.facebook.appevents.AppEventQueue.a.getEventCount() > 100) {
                            com.facebook.appevents.AppEventQueue.d(com.facebook.appevents.FlushReason.EVENT_THRESHOLD);
                        } else if (com.facebook.appevents.AppEventQueue.c == null) {
                            com.facebook.appevents.AppEventQueue.c = com.facebook.appevents.AppEventQueue.b.schedule(
                                    com.facebook.appevents.AppEventQueue.d,
                                    15L,
                                    TimeUnit.SECONDS);
                        }
                    } catch (Throwable th) {
                        CrashShield.handle(com.facebook.appevents.AppEventQueue.class, th);
                    }
                }
                return;
            }
            case 11: {
                com.facebook.appevents.AccessTokenAppIdPair accessTokenAppId =
                        (com.facebook.appevents.AccessTokenAppIdPair) this.first;
                SessionEventsState appEvents = (SessionEventsState) this.second;
                EventCollection eventCollection = com.facebook.appevents.AppEventQueue.a;
                if (!CrashShield.isCrashing(com.facebook.appevents.AppEventQueue.class)) {
                    try {
                        Checks.requireParameter(accessTokenAppId, "$accessTokenAppId");
                        Checks.requireParameter(appEvents, "$appEvents");
                        // Case 11 writes the given session events to storage for the token and app
                        // id pair, guarded by the same CrashShield check as case 10.
                        AppEventStore.persistEvents(accessTokenAppId, appEvents);
                    } catch (Throwable th) {
                        CrashShield.handle(com.facebook.appevents.AppEventQueue.class, th);
                    }
                }
                return;
            }
            case 12: {
                Context context = (Context) this.first;
                com.facebook.appevents.l_2 logger = (com.facebook.appevents.l_2) this.second;
                Checks.requireParameter(context, "$context");
                Checks.requireParameter(logger, "$logger");
                Bundle params = new Bundle();
                // classNames and paramKeys are parallel arrays of 11 entries, so entry i of one
                // always corresponds to entry i of the other.
                String[] classNames = new String[]{
                        "com.facebook.core.Core",
                        "com.facebook.login.Login",
                        "com.facebook.share.Share",
                        "com.facebook.places.Places",
                        "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks",
                        "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices",
                        "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"};
                String[] paramKeys = new String[]{
                        "core_lib_included",
                        "login_lib_included",
                        "share_lib_included",
                        "places_lib_included",
                        "messenger_lib_included",
                        "applinks_lib_included",
                        "marketing_lib_included",
                        "gamingservices_lib_included",
                        "all_lib_included",
                        "billing_client_lib_included",
                        "billing_service_lib_included"};
                int index = 0;
                int bitmask = 0;
                // Checks the entries at index 0 through 10. After entry 10, nextIndex becomes 11,
                // which is greater than 10, so the results are saved and the method returns.
                while (true) {
                    int nextIndex = index + 1;
                    String className = classNames[index];
                    String paramKey = paramKeys[index];
                    try {
                        Class.forName(className);
                        params.putInt(paramKey, 1);
                        // Each class that can be loaded sets bit i and a param of 1. For example,
                        // if only the Core and Login classes exist, bitmask becomes 0b11, which is
                        // 3.
                        bitmask |= 1 << index;
                    } catch (ClassNotFoundException e) {
                    }
                    if (nextIndex > 10) {
                        SharedPreferences preferences = context.getSharedPreferences(
                                "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
                        // The event is logged only when the kit set differs from the stored
                        // bitmask. Because the stored default is 0, an app where none of the
                        // classes load never logs it.
                        if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                            preferences.edit().putInt("kitsBitmask", bitmask).apply();
                            logger.f("fb_sdk_initialize", params);
                        }
                        return;
                    }
                    index = nextIndex;
                }
            }
            case 13: {
                View view = (View) this.first;
                ViewProcessor processor = (ViewProcessor) this.second;
                com.facebook.i_2 processorInstance = ViewProcessor.instance;
                if (!CrashShield.isCrashing(ViewProcessor.class)) {
                    try {
                        Checks.requireParameter(view, "$view");
                        Checks.requireParameter(processor, "this$0");
                        // Case 13 processes only EditText views. Any other view type is ignored
                        // without error.
                        if (view instanceof EditText) {
                            processor.process(view);
                        }
                    } catch (Throwable throwable) {
                        CrashShield.handle(ViewProcessor.class, throwable);
                    }
                }
                return;
            }
            case 14: {
                String eventName = (String) this.first;
                Bundle parameters = (Bundle) this.second;
                if (!CrashShield.isCrashing(EventLogging.class)) {
                    try {
                        Checks.requireParameter(eventName, "$eventName");
                        Checks.requireParameter(parameters, "$parameters");
                        Context context = s_2.a();
                        com.facebook.j_2 loggerCompanion = com.facebook.appevents.AppEventsLogger.b;
                        // Case 14 creates a new AppEventsLogger on the context returned by s_2.a()
                        // and passes it the parameters and the event name.
                        new com.facebook.appevents.AppEventsLogger(context).a.d(parameters, eventName);
                    } catch (Throwable throwable) {
                        CrashShield.handle(EventLogging.class, throwable);
                    }
                }
                return;
            }
            case 15: {
                ViewIndexer indexer = (ViewIndexer) this.first;
                TimerTask indexingTask = (TimerTask) this.second;
                if (!CrashShield.isCrashing(ViewIndexer.class)) {
                    try {
                        Checks.requireParameter(indexer, "this$0");
                        Checks.requireParameter(indexingTask, "$indexingTask");
                        try {
                            // The old timer is cancelled before it is replaced, so only one
                            // repeating indexing task runs per indexer. Clearing previousDigest
                            // makes the next tree count as changed, even if it matches the last
                            // one sent.
                            Timer oldTimer = indexer.timer;
                            if (oldTimer != null) {
                                oldTimer.cancel();
                            }
                            indexer.previousDigest = null;
                            Timer timer = new Timer();
                            // The task runs at once and then every 1000 ms. Timer throws
                            // IllegalStateException if this task was already scheduled or
                            // cancelled, and that error is logged below rather than rethrown.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                            indexer.timer = timer;
                        } catch (Exception exception) {
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", exception);
                        }
                    } catch (Throwable throwable) {
                        CrashShield.handle(ViewIndexer.class, throwable);
                    }
                }
                return;
            }
            case 16: {
                String tree = (String) this.first;
                ViewIndexer indexer = (ViewIndexer) this.second;
                if (!CrashShield.isCrashing(ViewIndexer.class)) {
                    try {
                        Checks.requireParameter(tree, "$tree");
                        Checks.requireParameter(indexer, "this$0");
                        // The tree string is encoded as UTF-8 bytes before hashing, so the same
                        // tree always produces the same digest.
                        byte[] bytes = tree.getBytes(TextCharsets.UTF_8);
                        Checks.requireExpression(bytes, "(this as java.lang.String).getBytes(charset)");
                        String digest = com.facebook.internal.Utility.t("MD5", bytes);
                        Date defaultExpiration = AccessToken.n;
                        AccessToken accessToken = com.facebook.j_2.o();
                        // A request is sent when hashing produced no digest or the digest differs
                        // from the last one. An unchanged tree is not sent again.
                        if (digest == null || !Checks.areEqual(digest, indexer.previousDigest)) {
                            indexer.sendRequest(com.facebook.o_2.c(tree, accessToken, s_2.b()), digest);
                        }
                    } catch (Throwable throwable) {
                        CrashShield.handle(ViewIndexer.class, throwable);
                    }
                }
                return;
            }
            case 17: {
                BillingClientWrapper wrapper = (BillingClientWrapper) this.first;
                Runnable queryPurchaseHistoryRunnable = (Runnable) this.second;
                com.facebook.i_2 wrapperInstance = BillingClientWrapper.instance;
                if (!CrashShield.isCrashing(BillingClientWrapper.class)) {
                    try {
                        Checks.requireParameter(wrapper, "this$0");
                        Checks.requireParameter(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                        // Queries with a new ArrayList copy of historyPurchases, so later changes
                        // to the original list do not alter the set passed here.
                        wrapper.queryDetails(new ArrayList<>(wrapper.historyPurchases), queryPurchaseHistoryRunnable);
                    } catch (Throwable throwable) {
                        CrashShield.handle(BillingClientWrapper.class, throwable);
                    }
                }
                return;
            }
            case 18: {
                String applicationId = (String) this.first;
                com.facebook.appevents.AppEvent event = (com.facebook.appevents.AppEvent) this.second;
                AppEventRelay relay = AppEventRelay.INSTANCE;
                if (!CrashShield.isCrashing(AppEventRelay.class)) {
                    try {
                        Checks.requireParameter(applicationId, "$applicationId");
                        Checks.requireParameter(event, "$event");
                        // Wraps the single event in a list and sends it as CUSTOM_APP_EVENTS. The
                        // inner CrashShield block means an uploader failure is recorded against
                        // EventUploader, not AppEventRelay.
                        List events = ListUtils.listOf(event);
                        if (!CrashShield.isCrashing(EventUploader.class)) {
                            try {
                                EventUploader.INSTANCE.send(EventType.CUSTOM_APP_EVENTS, applicationId, events);
                            } catch (Throwable throwable) {
                                CrashShield.handle(EventUploader.class, throwable);
                            }
                        }
                    } catch (Throwable throwable) {
                        CrashShield.handle(AppEventRelay.class, throwable);
                    }
                }
                return;
            }
            case 19: {
                com.facebook.appevents.m_2 owner = (com.facebook.appevents.m_2) this.first;
                com.facebook.internal.w_2 internalInstance = com.facebook.internal.w_2.a;
                owner.getClass();
                com.facebook.internal.s_2 settingsInstance = com.facebook.internal.s_2.a;
                // Case 19 registers five r_2 holders, each pairing a new z_2 callback with one
                // feature. Only first is read, and second is ignored.
                FeatureManager.c(new com.facebook.internal.r_2(new z_2(18), FeatureManager.Feature.AAM));
                FeatureManager.c(new com.facebook.internal.r_2(new z_2(19), FeatureManager.Feature.RestrictiveDataFiltering));
                FeatureManager.c(new com.facebook.internal.r_2(new z_2(20), FeatureManager.Feature.PrivacyProtection));
                FeatureManager.c(new com.facebook.internal.r_2(new z_2(21), FeatureManager.Feature.EventDeactivation));
                FeatureManager.c(new com.facebook.internal.r_2(new z_2(22), FeatureManager.Feature.IapLogging));
                return;
            }
            case 20: {
                JobService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                // Passing false to jobFinished tells the JobService framework that the finished
                // job does not need to be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 21: {
                DeferredValueProvider provider = (DeferredValueProvider) this.first;
                ValueProvider newProvider = (ValueProvider) this.second;
                // provide may happen only once. A second call sees a delegate other than
                // NOT_PROVIDED and throws IllegalStateException.
                if (provider.delegate != DeferredValueProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler handler;
                // Swaps the handler out and the delegate in under the provider's lock. The handler
                // is then called after the lock is released, so it does not run while holding the
                // provider's monitor.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = newProvider;
                }
                handler.handle(newProvider);
                return;
            }
            case 22: {
                LazyValueSet valueSet = (LazyValueSet) this.first;
                ValueProvider newProvider = (ValueProvider) this.second;
                synchronized (valueSet) {
                    // While values is still null, the provider is queued in providers for later.
                    // Once values exists, the provider is resolved at once with get() and its
                    // result is added.
                    if (valueSet.values == null) {
                        valueSet.providers.add(newProvider);
                    } else {
                        valueSet.values.add(newProvider.get());
                    }
                }
                return;
            }
            case 24: {
                ThreadSettings settings = (ThreadSettings) this.first;
                Runnable runnable = (Runnable) this.second;
                // Case 24 applies the priority, and the StrictMode policy if one is set, to the
                // current thread before running the wrapped runnable, so the runnable executes
                // under both.
                android.os.Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 25: {
                Callable callable = (Callable) this.first;
                StreamLoader loader = (StreamLoader) this.second;
                try {
                    // The callable's result or its Exception completes the loader's future. An
                    // Error is not caught, so it propagates and leaves the future unset.
                    Object result = callable.call();
                    SettableResult future = loader.future;
                    future.set(result);
                } catch (Exception exception) {
                    SettableResult future = loader.future;
                    future.setException(exception);
                }
                return;
            }
            case 26: {
                ReportSender sender = (ReportSender) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                sender.getClass();
                try {
                    TransportClient transport = sender.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    // transport has type TransportClient, so this test fails only when it is null.
                    // That case takes the warning branch instead of uploading.
                    if (transport instanceof TransportClient) {
                        TransportEvent event = transport.context.withPriority(priority);
                        // The event is given HIGHEST priority and uploaded with an argument of 1.
                        // Any exception is swallowed by the empty catch.
                        RuntimeHolder.getInstance().uploader.upload(event, 1);
                    } else {
                        String tag = ScreenHelpers.transportLogTag("ForcedSender");
                        // The warning is written only when that tag allows it.
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format(
                                    "Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (Exception exception) {
                }
                // The latch is counted down whether or not the upload succeeded, so a thread
                // waiting on it is never left blocked by a failed send.
                countDownLatch.countDown();
                return;
            }
            case 27: {
                Runnable runnable = (Runnable) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                Checks.requireParameter(runnable, "$it");
                Checks.requireParameter(countDownLatch, "$latch");
                // The latch is passed to the follow-up task only after the wrapped runnable
                // returns. If the runnable throws, that task never runs.
                runnable.run();
                new com.facebook.appevents.f_2(countDownLatch, 16).run();
                return;
            }
            case 28: {
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) this.first;
                IronSourceError error = (IronSourceError) this.second;
                Checks.requireParameter(nativeAd, "this$0");
                // Case 28 reports a load failure only when a listener is registered. Otherwise the
                // error is dropped.
                LevelPlayNativeAdListener listener = nativeAd.c;
                if (listener != null) {
                    listener.onAdLoadFailed(nativeAd, error);
                }
                return;
            }
            default: {
                com.ironsource.mediationsdk.testSuite.a_2 controller =
                        (com.ironsource.mediationsdk.testSuite.a_2) this.first;
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) this.second;
                Checks.requireParameter(controller, "this$0");
                // controller.d is added into controller.c when c exists, and c is then attached to
                // the test suite activity's container.
                ViewGroup layout = controller.c;
                if (layout != null) {
                    layout.addView(controller.d);
                }
                testSuiteActivity.getContainer().addView(controller.c);
                return;
            }
        }
    }
}
