/*
 * Carries the arguments of one placement show into a coroutine, the same way BackupShowAction does
 * for the backup. The fields are fixed when it is built, the coroutine builder calls invoke, and
 * ShowAdCoroutine does the work with them. Whatever that function returns is handed back
 * unchanged.
 */
package app.ads;

import android.app.Activity;

import adconfig.PlacementConfig;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Shows a placement's interstitial without the interval check. */
public final class DirectShowAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;
    public final Runnable callback;
    public final PlacementConfig placement;
    public final boolean enabled;
    public final Boolean delayEnabled;
    public final long delayMillis;
    public final InterstitialAds owner;
    public final boolean backupLaunched;
    /**
     * Like every flag here, this is passed on unchanged; what it, backupLaunched and enabled
     * affect is decided in ShowAdCoroutine.
     */
    public final boolean reloadAfter;

    public DirectShowAction(Activity activity, Runnable callback, PlacementConfig placement, boolean enabled,
            Boolean delayEnabled, long delayMillis, InterstitialAds owner, boolean backupLaunched, boolean reloadAfter,
            Continuation<?> completion) {
        this.activity = activity;
        this.callback = callback;
        this.placement = placement;
        this.enabled = enabled;
        this.delayEnabled = delayEnabled;
        this.delayMillis = delayMillis;
        this.owner = owner;
        this.backupLaunched = backupLaunched;
        this.reloadAfter = reloadAfter;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The scope argument is not passed on; the show runs on the given continuation.
        return ShowAdCoroutineKt.ShowAdCoroutine(activity, callback, placement, enabled, delayEnabled, delayMillis,
                owner, backupLaunched, reloadAfter, continuation);
    }
}
