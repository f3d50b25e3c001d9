/*
 * Runs one of several deferred jobs as a Runnable, picked by the kind code given at construction.
 * The jobs are releasing an audio track, starting splash-time ad loading, fetching a value from a
 * JSON endpoint, or forwarding to two ad SDK calls. Each job reads the five untyped constructor
 * slots and casts them to the types it needs. The caller must therefore put values in the order
 * the matching method expects, or the cast throws ClassCastException. The audio job shares a
 * counter and executor with AudioPlayerPool under its lock. The fetch job returns its result
 * through a shared reference and wakes a waiting thread on a Condition.
 */
package app.ads.loader

import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import app.ads.CachingRewardAdCallback
import app.ads.PoolLoadCallback
import app.ads.DeferredTask
import app.ads.RewardAdLoader
import app.ads.RewardAdLoadCallback
import app.ads.CallbackRunnableAdapter
import app.ads.ShimmerBannerCallback
import app.ads.SplashRunnable
import app.ads.ResultCallback
import app.ads.AppOpenManager
import app.config.AdType
import app.audio.PlaybackListener
import app.audio.track.ReleaseCallback
import app.concurrent.ReleaseToken
import app.media.CodecDispatcher
import app.util.AppUtils
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * The five slots carry job-specific arguments; only the slots cast to a nullable type may hold
 * null for that job.
 */
class AdLoadTask(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val quinary: Any?,
    private val kind: Int,
) : Runnable {
  /**
   * Kinds 0 to 3 pick a specific job, and any other value, including negatives, runs the banner
   * load; for example, kind 7 calls loadBannerAd.
   */
  override fun run() {
    when (kind) {
      0 -> releaseAudioTrack()
      1 -> showDefaultAdsForSplashActivity()
      2 -> checkBackupAmazonEnable()
      3 -> sendWinAndLossBid()
      else -> loadBannerAd()
    }
  }

  /**
   * The bookkeeping on the failure path matches the success path, so the pool's pending count
   * stays balanced even when flush or release throws.
   */
  private fun releaseAudioTrack() {
    val audioTrack = primary as AudioTrack
    val playbackListener = secondary as PlaybackListener?
    val handler = tertiary as Handler
    val trackConfig = quaternary as ReleaseCallback?
    val releaseToken = quinary as ReleaseToken
    try {
      audioTrack.flush()
      audioTrack.release()
    } catch (t: Throwable) {
      // Posting is skipped when the handler's thread is no longer alive, since the message could
      // not be handled; status 1 marks the failure path.
      if (playbackListener != null && handler.looper.thread.isAlive) {
        handler.post(TrackReleasedNotifier(playbackListener, trackConfig, 1))
      }
      releaseToken.release()
      // The release that brings the count to zero shuts the shared executor down and clears the
      // field. With two pending releases, the first leaves 1 and keeps the executor, and the
      // second reaches 0 and shuts it down.
      synchronized(AudioPlayerPool.releaseLock) {
        AudioPlayerPool.pendingReleaseCount--
        if (AudioPlayerPool.pendingReleaseCount == 0) {
          AudioPlayerPool.releaseExecutor!!.shutdown()
          AudioPlayerPool.releaseExecutor = null
        }
      }
      // Rethrows after cleanup, so the caller still sees the original error.
      throw t
    }
    // Status 0 tells the listener the track was released without error.
    if (playbackListener != null && handler.looper.thread.isAlive) {
      handler.post(TrackReleasedNotifier(playbackListener, trackConfig, 0))
    }
    releaseToken.release()
    synchronized(AudioPlayerPool.releaseLock) {
      AudioPlayerPool.pendingReleaseCount--
      if (AudioPlayerPool.pendingReleaseCount == 0) {
        AudioPlayerPool.releaseExecutor!!.shutdown()
        AudioPlayerPool.releaseExecutor = null
      }
    }
  }

  /**
   * Reads the whole response as UTF-8 text, parses it as a JSON object and stores the field named
   * by secretKey into the shared reference. The waiting thread is signalled whether or not this
   * succeeded.
   */
  private fun checkBackupAmazonEnable() {
    val urlObj = primary as URL
    val secretObj = secondary as Ref.ObjectRef<String>
    val secretKey = tertiary as String
    val lock = quaternary as ReentrantLock
    val condition = quinary as Condition
    val conn = urlObj.openConnection() as HttpURLConnection
    try {
      val response = conn.inputStream.bufferedReader(Charsets.UTF_8).readText()
      conn.inputStream.close()
      val json = JSONObject(response)
      secretObj.element = json.optString(secretKey)
    } catch (e: Exception) {
      Log.d(AppUtils::class.java.name, e.message ?: "Error getting public key")
    } finally {
      conn.disconnect()
      lock.lock()

      try {
        // signal wakes only one thread waiting on this condition.
        condition.signal()
      } finally {
        lock.unlock()
      }
    }
  }

  /**
   * Casts the five slots in order and passes them to a static SDK call; nothing else happens here.
   */
  private fun sendWinAndLossBid() {
    com.vungle.ads.s_2.b(
        primary as com.vungle.ads.internal.protos.g_2,
        secondary as String,
        tertiary as String,
        quaternary as String,
        quinary as String,
    )
  }

  /**
   * Casts the five slots in order and passes them to a static SDK call; nothing else happens here.
   */
  private fun loadBannerAd() {
    com.vungle.ads.internal.y0_2.c(
        primary as Context,
        secondary as String,
        tertiary as com.vungle.ads.internal.y0_2,
        quaternary as com.vungle.ads.BannerAdListener,
        quinary as Lazy<*>,
    )
  }

  /**
   * Runs at splash time. It may first show a splash banner in the given container. It then queues
   * preloads for every ad family named in the placement config, each family checking the global
   * enable flag first. Finally it decides how the splash ends, based on the configured splash ad
   * type.
   */
  private fun showDefaultAdsForSplashActivity() {
    val adsManager = primary as AdManager
    val splashFragment = secondary as Fragment
    val currentAppOpenContainer = tertiary as ViewGroup?
    val hostActivity = quaternary as FragmentActivity
    val onSplashFinished = quinary as Runnable
    // Placement key looked up for the splash banner.
    var bannerKey = "banner_splash"
    try {
      // The banner step is skipped when the fragment is detached, not added or hidden, or when
      // there is no container.
      if (splashFragment.isDetached ||
          !splashFragment.isAdded ||
          splashFragment.isHidden ||
          currentAppOpenContainer == null) {
        Unit
      } else {
        val activity = splashFragment.activity
        if (activity == null) {
          Unit
        } else {
          // The banner is shown only when ads are enabled and the banner_splash placement exists
          // with enabled set to true; a missing placement counts as disabled.
          val enableAds = CodecDispatcher.getConfigStore(activity).isEnabled()
          val bannerPlacements = CodecDispatcher.getConfigStore(activity).getAdsConfig()?.placements
          val placementConfig = bannerPlacements?.get(bannerKey)
          val enableBannerSplash = placementConfig?.enabled == true
          if (enableAds && enableBannerSplash) {
            // Clears the ready flag before the banner request starts.
            adsManager.ready = false
            val layout = AdManager.createShimmerBanner(currentAppOpenContainer)
            // The banner is hosted in a new LinearLayout with full width and wrapped height,
            // appended to the container.
            val linearLayout = LinearLayout(currentAppOpenContainer.context)
            val layoutParams = currentAppOpenContainer.layoutParams
            linearLayout.layoutParams = layoutParams
            linearLayout.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            currentAppOpenContainer.addView(linearLayout)
            val bannerCallback =
                ShimmerBannerCallback(
                    layout, splashFragment, adsManager, activity, currentAppOpenContainer)
            adsManager.loadAndShowBanner(activity, linearLayout, bannerCallback)
          } else {
            // INVISIBLE hides the container but keeps its space in the layout, unlike GONE.
            currentAppOpenContainer.visibility = View.INVISIBLE
          }
        }
      }
    } catch (ex: Exception) {
      ex.printStackTrace()
    }

    Log.d(
        "TAG::",
        "loadDefaultAds: " +
            CodecDispatcher.toJson(CodecDispatcher.getConfigStore(hostActivity).getAdsConfig()),
    )

    val interstitials = adsManager.interstitialManager
    Log.d("TAG::", "start loadRemainingInterstitial")
    val interstitialConfigStore = CodecDispatcher.getConfigStore(hostActivity)
    val enableInterstitials = interstitialConfigStore.isEnabled()
    if (!enableInterstitials) {
      Log.d("TAG::", "loadRemainingInterstitial start ad config not enable")
    } else {
      val placements = interstitialConfigStore.getAdsConfig()?.placements ?: emptyMap()
      val splashUnit = placements["splash"]?.unitKey
      val unitsToLoad = LinkedHashSet<String>()
      // Prefix matching is case-sensitive because ignoreCase is false.
      val fullKeys = placements.filter { it.key.startsWith("full", false) }.map { it.key }
      // placements sharing the splash unit are not loaded again
      for (key in fullKeys) {
        // Example: splash uses unit u1, full_a uses u1 and full_b uses u2, so only full_b is
        // loaded. When there is no splash placement, splashUnit is null and every full placement
        // with a unit key is loaded.
        if (placements[key]?.unitKey != splashUnit) {
          unitsToLoad.add(key)
        }
      }
      if (unitsToLoad.isEmpty()) {
        Log.d("TAG::", "loadRemainingInterstitial: No ad unit to load")
      } else {
        for (key in unitsToLoad) {
          interstitials.load(hostActivity, key, null)
        }
      }
    }
    // The backup interstitial is loaded even when interstitials are disabled in config, because
    // this block sits outside the enable check.
    run {
      val interstitialManager = adsManager.interstitialManager
      interstitialManager.backupKey = "full_backup"
      interstitialManager.load(hostActivity, "full_backup", null)
    }

    val nativeAds = adsManager.nativeManager
    Log.d("TAG::", "start loadRemainingNative")
    val nativeConfigStore = CodecDispatcher.getConfigStore(hostActivity)
    if (!nativeConfigStore.isEnabled()) {
      Log.d("TAG::", "loadRemainingNative start ad config not enable")
    } else {
      val placements = nativeConfigStore.getAdsConfig()?.placements ?: emptyMap()
      // Both the native and fsn prefixes go through the same native preload.
      val nativeKeys =
          placements
              .filter { it.key.startsWith("native", false) || it.key.startsWith("fsn", false) }
              .map { it.key }
              .toSet()
      if (nativeKeys.isEmpty()) {
        Log.d("TAG::", "loadRemainingNative: No ad unit to load")
      } else {
        for (key in nativeKeys) {
          nativeAds.preloadNative(hostActivity, key, null)
        }
      }
    }

    // For each reward placement, the checks run in order: placement enabled with a non-empty unit
    // key, config present and enabled, unit collection found and non-empty, not already cached,
    // not already loading. The first check that fails reports its message to the callback and no
    // load starts.
    val rewardAds = adsManager.rewardLazy.value as RewardAdLoader
    Log.d("TAG::", "start loadRemainingReward")
    val rewardConfigStore = CodecDispatcher.getConfigStore(hostActivity)
    if (!rewardConfigStore.isEnabled()) {
      Log.d("TAG::", "loadRemainingReward start ad config not enable")
    } else {
      val placements = rewardConfigStore.getAdsConfig()?.placements ?: emptyMap()
      val rewardKeys = placements.filter { it.key.startsWith("reward", false) }.map { it.key }.toSet()
      if (rewardKeys.isEmpty()) {
        Log.d("TAG::", "loadRemainingReward: No ad unit to load")
      } else {
        for (placementKey in rewardKeys) {
          val callback = RewardAdLoadCallback(null)
          Log.d("TAG::", "reward load: $placementKey")
          val placement =
              CodecDispatcher.getConfigStore(hostActivity).getAdsConfig()?.placements?.get(placementKey)
          val enabled = placement?.enabled ?: false
          val unitKey = placement?.unitKey ?: ""
          if (enabled && unitKey.isNotEmpty()) {
            val store = rewardAds.settings
            val adsConfig = store.getAdsConfig()
            if (adsConfig != null && store.isEnabled()) {
              // The unit list comes from the loader's own settings store, not from the store read
              // above.
              val collections = adsConfig.units
              val units =
                  if (unitKey.isNotEmpty() && collections != null && collections.containsKey(unitKey)) {
                    collections[unitKey]!!
                  } else {
                    null
                  }
              if (units == null) {
                callback.onAdFailedToLoad("load ad error, Ads collection was not found")
              } else {
                // The units are copied into a new list before being handed to the loader.
                val adUnits = ArrayList(units)
                if (adUnits.isEmpty()) {
                  callback.onAdFailedToLoad("load ad error, Ads units is empty")
                } else if (rewardAds.adCache.containsKey(unitKey)) {
                  callback.onAdFailedToLoad("load add error, Ads already loaded")
                } else if (rewardAds.loadingKeys.contains(unitKey)) {
                  Log.d(
                      "TAG::",
                      "load: $placementKey has unit $unitKey - Reject loading already in progress ")
                  callback.onAdFailedToLoad("load add error, loading already in progress")
                } else {
                  // The caching callback receives the loader and unit key together with the
                  // caller's callback.
                  rewardAds.loadAd(
                      hostActivity, unitKey, adUnits, CachingRewardAdCallback(rewardAds, unitKey, callback))
                }
              }
            } else {
              callback.onAdFailedToLoad("load ad error, Ads does not config")
            }
          } else {
            Log.d("TAG::", "load: $placementKey Placement not Enable")
            callback.onAdFailedToLoad("Placement not Enable")
          }
        }
      }
    }

    // Reward-interstitial placements follow the same checks as reward placements, using the pool
    // in place of the cache and continue in place of else branches.
    val rewardInterAds = adsManager.rewardInterLazy.value as app.ads.RewardedLoader
    Log.d("TAG::", "start loadRemainingRewardInter")
    val rewardInterConfigStore = CodecDispatcher.getConfigStore(hostActivity)
    if (!rewardInterConfigStore.isEnabled()) {
      Log.d("TAG::", "loadRemainingReward start ad config not enable")
    } else {
      val placements = rewardInterConfigStore.getAdsConfig()?.placements ?: emptyMap()
      val rewardInterKeys =
          placements.filter { it.key.startsWith("inter_reward", false) }.map { it.key }.toSet()
      if (rewardInterKeys.isEmpty()) {
        Log.d("TAG::", "loadRemainingInterstitial: No ad unit to load")
      } else {
        for (placementKey in rewardInterKeys) {
          val callback = CallbackRunnableAdapter(null)
          val placement =
              CodecDispatcher.getConfigStore(hostActivity).getAdsConfig()?.placements?.get(placementKey)
          val enabled = placement?.enabled ?: false
          val unitKey = placement?.unitKey ?: ""
          if (enabled && unitKey.isNotEmpty()) {
            val store = rewardInterAds.configStore
            val adsConfig = store.getAdsConfig()
            // When the loader's config is missing or disabled, control falls through to the
            // "Placement not Enable" error below.
            if (adsConfig != null && store.isEnabled()) {
              val collections = adsConfig.units
              val units =
                  if (unitKey.isNotEmpty() && collections != null && collections.containsKey(unitKey)) {
                    collections[unitKey]!!
                  } else {
                    null
                  }
              if (units == null) {
                callback.onError("collection is empty")
                continue
              }
              val adUnits = ArrayList(units)
              if (adUnits.isEmpty()) {
                callback.onError("unit is empty")
                continue
              }
              if (rewardInterAds.pool.containsKey(unitKey)) {
                callback.onError("Ads already loaded $placementKey")
                continue
              }
              if (rewardInterAds.loadingKeys.contains(unitKey)) {
                callback.onError("$placementKey is loading")
                continue
              }
              rewardInterAds.loadRewarded(
                  hostActivity,
                  unitKey,
                  adUnits,
                  PoolLoadCallback(rewardInterAds, unitKey, callback))
              // Moves on to the next placement once a load has started.
              continue
            }
            callback.onError("Placement not Enable")
            continue
          }
          Log.d("TAG::", "load: $placementKey Placement not Enable")
          callback.onError("Placement not Enable")
        }
      }
    }

    // Banners are preloaded only when the general section exists and has preloadBanner set; a
    // missing general section means no banner preload.
    val bannerAds = adsManager.bannerManager.cache
    val bannerAdsConfig = CodecDispatcher.getConfigStore(hostActivity).getAdsConfig()
    if (bannerAdsConfig != null) {
      val general = bannerAdsConfig.general
      if (general != null && general.preloadBanner) {
        Log.d("TAG::", "start loadRemainingBanner")
        val bannerConfigStore = CodecDispatcher.getConfigStore(hostActivity)
        if (!bannerConfigStore.isEnabled()) {
          Log.d("TAG::", "loadRemainingBanner start ad config not enable")
        } else {
          val placements = bannerConfigStore.getAdsConfig()?.placements ?: emptyMap()
          val bannerKeys =
              placements.filter { it.key.startsWith("banner", false) }.map { it.key }.toSet()
          if (bannerKeys.isEmpty()) {
            Log.d("TAG::", "loadRemainingBanner: No ad unit to load")
          } else {
            for (key in bannerKeys) {
              bannerAds.preload(hostActivity, null, key)
            }
          }
        }
      }
    }

    run {
      // When the splash ad type is not OPEN, the app-open manager is detached from the process
      // lifecycle and the open placements are preloaded instead. The !! throws if no
      // AppOpenManager instance exists.
      if (AdManager.getSplashAdType(hostActivity) != AdType.OPEN) {
        app.ads.AdLoaderFactory.get(hostActivity)
        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.removeObserver(AppOpenManager.instance!!)

        val openAdsManager = AppOpenManager.instance!!
        Log.d("TAG::", "start loadDefaultOpenAds")
        val openConfigStore = CodecDispatcher.getConfigStore(hostActivity)
        if (!openConfigStore.isEnabled()) {
          Log.d("TAG::", "loadDefaultOpenAds start ad config not enable")
        } else {
          val openPlacements = openConfigStore.getAdsConfig()?.placements ?: emptyMap()
          val openAllAdUnitIds =
              openPlacements.filter { it.key.startsWith("open", false) }.map { it.key }.toSet()
          if (openAllAdUnitIds.isEmpty()) {
            Log.d("TAG::", "loadDefaultOpenAds: No ad unit to load")
          } else {
            // Each open placement key is passed as the identifier to loadAd.
            for (adUnitId in openAllAdUnitIds) {
              openAdsManager.loadAd(adUnitId, null)
            }
          }
        }
      }
    }
    // The finish action is stored before branching, so each splash path below can reach it through
    // the manager.
    adsManager.onSplashFinished = DeferredTask(onSplashFinished)

    when (AdManager.getSplashAdType(hostActivity)) {
      // The splash is marked pending and an open ad is requested under the key splash; the
      // callback carries a SplashRunnable built with kind 1.
      AdType.OPEN -> {
        adsManager.splashPending = true
        val timeoutRunnable = SplashRunnable(adsManager, hostActivity, 1)
        val callback = ResultCallback(timeoutRunnable, adsManager, hostActivity, 1)
        AppOpenManager.instance!!.loadAd("splash", callback)
      }
      AdType.INTERSTITIAL -> {
        val runnable = SplashRunnable(adsManager, hostActivity, 0)
        // When the splash interstitial is already ready it is handled at once; otherwise the
        // runnable is passed to the load request.
        if (adsManager.isSplashReady) {
          runnable.run()
        } else {
          adsManager.interstitialManager.load(hostActivity, "splash", runnable)
        }
      }
      else -> {
        // Any other splash type ends the splash immediately with nothing pending.
        adsManager.splashPending = false
        adsManager.onSplashFinished?.run()
      }
    }
  }
}
