package app.ads

import adapi.LoadedAd
import adconfig.PlacementConfig
import android.app.Activity
import app.media.CodecDispatcher
import kotlinx.coroutines.delay

/**
 * Suspend function that handles displaying an interstitial ad from a given ad unit ID.
 *
 * Parameters:
 * - activity: The current Activity context.
 * - runnable: The callback run when no ad is shown, also handed on to the show callback.
 * - adUnit: The PlacementConfig object containing the ad's unit ID.
 * - isInterAdEnabled: A flag indicating whether the  ad is enabled.
 * - isDelayEnabled: A flag indicating whether to enable the delay before showing the ad.
 * - delayMillis: The delay time in milliseconds before showing the ad.
 * - instance: The InterstitialAds instance.
 * - showBackupImage: A flag handed on to the show callback.
 * - str_it_then_splash: A flag handed on to the show callback.
 */
        suspend fun ShowAdCoroutine(
            activity: Activity, runnable: Runnable?, adUnit: PlacementConfig?,
            isInterAdEnabled: Boolean, isDelayEnabled: Boolean, delayMillis: Long,
            instance: InterstitialAds, showBackupImage: Boolean, str_it_then_splash: Boolean
        ) {
            // Run the callback right away when the availability check fails
            if (!CodecDispatcher.getConfigStore(activity).isEnabled()) {
                // When the availability check fails, the runnable still runs, so the caller
                // continues without an ad.
                AdLoadingScreen.hide(activity)
                runnable?.run()
                return
            }
        
            // Get the ad unit ID from the PlacementConfig object
            val adUnitId = adUnit?.unitKey ?: ""
        
            // Check if the ad is enabled and ad unit ID is not empty
            if (!isInterAdEnabled || adUnitId.isEmpty()) {
                // A null placement or null key becomes an empty id and, like a disabled ad, goes
                // straight to the runnable.
                runnable?.run()
                return
            }
        
            // Wait with the loading screen first if a delay is enabled and a positive delay time is provided
            if (isDelayEnabled && delayMillis > 0) {
                // The delay comes before the pool lookup, so a missing ad still costs the full
                // wait before the backup path.
                AdLoadingScreen.show(activity)
                delay(delayMillis)
            }
        
            // Check if the ads pool contains the ad unit ID
            if (instance.adsPool.containsKey(adUnitId)) {
                // Get the LoadedAd object from the ads pool
                val loadedAd: LoadedAd? = instance.adsPool[adUnitId]
        
                // If the LoadedAd object is not null, show the ad
                if (loadedAd != null) {
        
                    val adCallback =
                        InterstitialShowCallback(
                            instance,
                            activity, showBackupImage, runnable,adUnitId,str_it_then_splash
                        )
                    loadedAd.launch(activity, adCallback)
        
                } else {
                    // A key present but mapped to null counts as no ad: the runnable runs and
                    // showBackup is skipped.
                    runnable?.run()
                }
            } else {
                // Only a key absent from the pool reaches showBackup, which is handed the runnable
                // instead of it running here.
                instance.showBackup(activity, isDelayEnabled, runnable)
                AdLoadingScreen.hide(activity)
            }
        }
