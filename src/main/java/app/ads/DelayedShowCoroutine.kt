package app.ads

import app.listener.InterstitialListener
import adapi.LoadedAd
import android.app.Activity
import android.util.Log
import kotlinx.coroutines.delay

/**
 * This is a suspend function that shows an interstitial ad after an optional delay.
 *
 * Parameters:
 * - `isDelayEnabled`: A flag indicating whether to enable the delay before showing the ad.
 * - `delayMillis`: The delay time in milliseconds before showing the ad.
 * - `activity`: The Activity context in which the ad will be shown.
 * - `loadedAd`: The LoadedAd object representing the interstitial ad to be shown.
 * - `instance`: The InterstitialAds instance.
 * - `isInterAdEnabled`: A flag indicating whether the  ad is enabled.
 * - `callback`: The listener handed on to the ad callback.
 */
suspend fun DelayedShowCoroutine(
    isDelayEnabled: Boolean,
    delayMillis: Long,
    activity: Activity,
    loadedAd: LoadedAd,
    instance: InterstitialAds,
    isInterAdEnabled: Boolean,
    callback: InterstitialListener
) {
    // Check if delay is enabled and a positive delay time is provided
    if (isDelayEnabled && delayMillis > 0) {
        // Activate the loading screen
        AdLoadingScreen.show(activity)
        // Pause the coroutine for the specified delay time
        delay(delayMillis)
        // Log the loading screen display
        Log.d("TAG::", "loading screen: ")
    }

    // Create an instance of InterstitialAdCallback to handle the ad display callbacks
    val adCallback =
        InterstitialAdCallback(
            instance, isInterAdEnabled, callback, activity
        )

    // Show the interstitial ad using the provided Activity and adCallback
    loadedAd.launch(activity, adCallback)
}
