/*
 * Carries the arguments of one backup-interstitial show into a coroutine. The launching code
 * builds it with the delay switch and length, the activity, the ad to show, the owning
 * InterstitialAds, whether a full-screen backup was launched and the listener, and the coroutine
 * builder later calls invoke. All the work happens in DelayedShowCoroutine.
 */
package app.ads;

import android.app.Activity;

import adapi.LoadedAd;
import app.listener.InterstitialListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Shows the backup interstitial, after the loading screen when full_backup delays it. */
public final class BackupShowAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Boxed, so it can be null as well as true or false, and it is passed on unchanged.
     */
    public final Boolean delayEnabled;
    public final long delayMillis;
    public final Activity activity;
    public final LoadedAd ad;
    public final InterstitialAds owner;
    public final boolean backupLaunched;
    public final InterstitialListener callback;

    public BackupShowAction(Boolean delayEnabled, long delayMillis, Activity activity, LoadedAd ad, InterstitialAds owner,
            boolean backupLaunched, InterstitialListener callback, Continuation<?> completion) {
        this.delayEnabled = delayEnabled;
        this.delayMillis = delayMillis;
        this.activity = activity;
        this.ad = ad;
        this.owner = owner;
        this.backupLaunched = backupLaunched;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return DelayedShowCoroutineKt.DelayedShowCoroutine(delayEnabled, delayMillis, activity, ad, owner,
                backupLaunched, callback, continuation);
    }
}
