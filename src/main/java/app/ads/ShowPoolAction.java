/*
 * Bundles the arguments of a pooled interstitial show and, once invoked as a coroutine block,
 * passes every one of them unchanged to LoadingScreenCoroutine together with the continuation it
 * receives. The Function2 shape, a CoroutineScope and a Continuation in and an Object out, is what
 * a coroutine launch expects of its block. No field is read after the hand-off.
 */
package app.ads;

import android.app.Activity;

import adapi.LoadedAd;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Shows a pooled interstitial for a placement, after the loading screen when the placement delays it. */
public final class ShowPoolAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The delay flag is a nullable Boolean and goes on as is, so a null flag reaches
     * LoadingScreenCoroutine unchanged.
     */
    public final Boolean delayEnabled;
    public final long delayMillis;
    public final Activity activity;
    public final LoadedAd ad;
    public final InterstitialAds owner;
    public final boolean backupLaunched;
    public final Runnable callback;
    public final String unitKey;
    public final boolean reloadAfter;
    public final String placementKey;

    public ShowPoolAction(Boolean delayEnabled, long delayMillis, Activity activity, LoadedAd ad, InterstitialAds owner,
            boolean backupLaunched, Runnable callback, String unitKey, boolean reloadAfter, String placementKey,
            Continuation<?> completion) {
        this.delayEnabled = delayEnabled;
        this.delayMillis = delayMillis;
        this.activity = activity;
        this.ad = ad;
        this.owner = owner;
        this.backupLaunched = backupLaunched;
        this.callback = callback;
        this.unitKey = unitKey;
        this.reloadAfter = reloadAfter;
        this.placementKey = placementKey;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // LoadingScreenCoroutine's return value goes back as is, so any suspension it signals
        // reaches the coroutine machinery.
        return LoadingScreenCoroutineKt.LoadingScreenCoroutine(delayEnabled, delayMillis, activity, ad, owner,
                backupLaunched, callback, unitKey, reloadAfter, placementKey, continuation);
    }
}
