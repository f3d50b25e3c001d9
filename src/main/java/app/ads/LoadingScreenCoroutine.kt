/*
 * Optionally waits behind the loading screen, then launches an already loaded ad with a
 * LoadingScreenCallback that carries the caller's flags, tag and onFinished runnable.
 */
package app.ads

import adapi.LoadedAd
import android.app.Activity
import android.util.Log
import kotlinx.coroutines.delay

suspend fun LoadingScreenCoroutine(
    isDelayEnabled: Boolean,
    delayMillis: Long,
    activity: Activity,
    loadedAd: LoadedAd,
    instance: InterstitialAds,
    isInterAdEnabled: Boolean,
    onFinished: Runnable,
    tag: String,
    showBackupImage: Boolean,
    str_it_then_splash: String
) {


    // A zero or negative delay skips both the loading screen and the wait, even when the delay is
    // enabled.
    if (isDelayEnabled && delayMillis > 0) {
        AdLoadingScreen.show(activity)
        delay(delayMillis)
        Log.d("TAG::", "loading screen: ")
    }


    val callback = LoadingScreenCallback(
        instance, activity, isInterAdEnabled,
        onFinished,  tag, showBackupImage, str_it_then_splash
    )
    loadedAd.launch(activity, callback)
}
