/*
 * Keeps one untyped target object and implements many unrelated callback and factory interfaces;
 * the instance methods that use target cast it to the type they need, so an instance can only play
 * the roles that match what it was built with. The companion functions and the cache methods
 * manage a network file cache. Cache file names are built from a cleaned or hashed key. Files are
 * written under a temporary name, and lookups use the final name, checking JSON, ZIP and GZIP in
 * that order. Other members decode base64 image data URLs, report image decoding support by SDK
 * level, drop finished preload tasks, back off token refresh retries, route bottom navigation
 * clicks to pager pages with analytics events, and build an event scheduling config.
 */
package app.media.loader

import analytics.AnalyticsEvent
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import auth.NetworkFailureException
import databinding.FragmentHomeBinding
import cache.CacheProvider
import clock.TimeSource
import collection.IndexedStore
import com.bumptech.glide.load.data.e_2
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.home.HomeFragment
import com.evvemex.ai.swap.magic.photo.edit.presentation.home.HomeTabListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.tasks.OnFailureListener
import config.ScheduleConfigBuilder
import deps.Dependency
import di.InstanceFactory
import holder.Holder
import inject.Injectable
import kotlin.jvm.internal.j_2
import loading.ContentUriLoader
import loading.FetcherFactory
import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry
import mediatype.MimeTypeUtils
import menu.MenuCallback
import menu.NavMenu
import platform.PlatformInfo
import preload.PreloadConfig
import preload.PreloadListener
import preload.PreloadTask
import preload.Preloader
import renderer.RendererSupport
import resource.ResourceSource
import schedule.ConfigValueBuilder
import scheduling.ScheduleConfig
import scheduling.ScheduleFlag
import supply.InstanceSource
import token.TokenRefreshTask
import token.TokenRefresher
import transport.EventPriority
import ads.MediaAdAdapter
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import app.ui.ScreenHelpers

class CacheHelper : Holder, ResourceSource, PreloadListener, LoaderFactory, FetcherFactory, MediaViewListener,
    InstanceFactory, MenuCallback, OnFailureListener, Injectable, Dependency {
    /**
     * Shared state for every instance method; a method called on an instance whose target has a
     * different runtime type fails with ClassCastException at its cast.
     */
    @JvmField
    var target: Any? = null

    constructor()

    /**
     * Mode 11 gives an ArrayDeque, mode 21 leaves target null, and any other value, for example 0,
     * gives an IndexedStore(11).
     */
    constructor(mode: Int) {
        if (mode == 11) {
            target = ArrayDeque<Any>()
        } else if (mode != 21) {
            target = IndexedStore(11)
        }
    }

    constructor(target: Any?) {
        this.target = target
    }

    companion object {
        @JvmStatic
        fun checkJsonObject(rawString: String) {
            // No trimming is done, so " {}" with a leading space fails the check just as "[1,2]"
            // does.
            if (!rawString.startsWith(prefix = "{") || !rawString.endsWith(suffix = "}")) {
                val message = "Param is not allowed to be List or JSONArray, rawString:\n $rawString"
                val exception = IllegalArgumentException(message)
                // The exception is thrown only when j_2.a_5 is true; otherwise a non-object string
                // is accepted and the method returns normally.
                if (j_2.a_5) {
                    throw exception
                }
            }
        }

        @JvmStatic
        fun decodeDataUrl(dataUrl: String): ByteArrayInputStream {
            if (!dataUrl.startsWith(prefix = "data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }

            // The first comma splits the header from the payload, so "data:image/png;base64,AAAA"
            // gives the header "data:image/png;base64" and the payload "AAAA".
            val index = dataUrl.indexOf(',')
            if (index == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }

            val header = dataUrl.substring(startIndex = 0, endIndex = index)
            if (!header.endsWith(suffix = ";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }

            val base64Data = dataUrl.substring(startIndex = index + 1)
            // Flag 0 is Base64.DEFAULT; a payload with invalid base64 makes decode throw
            // IllegalArgumentException, which reaches the caller.
            val decoded = Base64.decode(base64Data, 0)
            return ByteArrayInputStream(decoded)
        }

        @JvmStatic
        fun buildCacheFileName(cacheKey: String, extension: CacheFileType, isTemp: Boolean): String {
            var suffix = extension.extension
            if (isTemp) {
                suffix += ".temp"
            }

            // Strip invalid characters
            var key = cacheKey.replace(regex = Regex("\\W+"), replacement = "")
            // The limit keeps the whole name at 255 characters or fewer: the 13-character
            // "lottie_cache_" prefix, plus a key of at most 242 minus the suffix length, plus the
            // suffix.
            val maxLength = 242 - suffix.length

            // Keys that are too long are replaced by their MD5 hash
            if (key.length > maxLength) {
                // MD5 yields 16 bytes, written as 32 lowercase hex characters, so a hashed key is
                // always short enough; the same long key always maps to the same name.
                val hashedKey: String = try {
                    @Suppress("DEPRECATION")
                    val digest = MessageDigest.getInstance("MD5")
                    val hashBytes = digest.digest(key.toByteArray())
                    buildString {
                        for (aByte in hashBytes) {
                            append(String.format("%02x", aByte))
                        }
                    }
                } catch (e: NoSuchAlgorithmException) {
                    // Fallback: truncate raw
                    key.substring(0, maxLength)
                }
                key = hashedKey
            }

            return "lottie_cache_$key$suffix"
        }
    }

    override fun unwrap(): Any? {
        return target
    }

    /**
     * Returns the cached file for the given url, looking for JSON, ZIP and GZIP files in that order.
     */
    fun findCachedFile(url: String): File? {
        // The first existing match wins, so if both a JSON and a ZIP file exist for a url, the
        // JSON file is returned. Only non-temp names are checked, so files still under the .temp
        // name from writeCacheFile are not found here.
        val jsonFile = File(getCacheDirectory(), buildCacheFileName(url, CacheFileType.JSON, isTemp = false))
        if (jsonFile.exists()) {
            return jsonFile
        }

        val zipFile = File(getCacheDirectory(), buildCacheFileName(url, CacheFileType.ZIP, isTemp = false))
        if (zipFile.exists()) {
            return zipFile
        }

        val gzipFile = File(getCacheDirectory(), buildCacheFileName(url, CacheFileType.GZIP, isTemp = false))
        if (gzipFile.exists()) {
            return gzipFile
        }

        return null
    }

    fun getCacheDirectory(): File {
        // target must be a CacheProvider whose context is an Android Context; the directory sits
        // under the app cache dir.
        val context = (target as CacheProvider).context as Context
        val cache = File(context.cacheDir, "lottie_network_cache")
        // A plain file with the directory's name would make mkdirs fail, so it is deleted first.
        if (cache.isFile) {
            cache.delete()
        }
        if (!cache.exists()) {
            cache.mkdirs()
        }
        return cache
    }

    @Throws(IOException::class)
    fun writeCacheFile(url: String, inputStream: InputStream, extension: CacheFileType): File {
        // The file is written under the .temp name, so the caller gets a file that findCachedFile
        // does not yet look for.
        val fileName = buildCacheFileName(url, extension, isTemp = true)
        val file = File(getCacheDirectory(), fileName)
        try {
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                // Copies in 1024-byte chunks until read returns -1; a read of 0 bytes writes
                // nothing and loops again.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        } finally {
            // The input is closed even when opening or writing the output throws; the output
            // itself is closed by use.
            inputStream.close()
        }
        return file
    }

    override fun buildFetcher(uri: Uri): e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)
    }

    override fun afterExecute(task: PreloadTask) {
        val poolType = task.getPoolType()
        // Locks the shared tasksByType map so removal does not race with code on the Preloader
        // that locks the same object. Entries are grouped by pool type and then by task key; if no
        // map exists for the pool type, nothing is removed.
        synchronized((target as Preloader).tasksByType) {
            @Suppress("UNCHECKED_CAST")
            val tasks = (target as Preloader).tasksByType.get(poolType) as MutableMap<Any?, Any?>?
            tasks?.remove(task.key)
        }
        if (PreloadConfig.debug) {
            Log.d("TAG_PROXY_Preloader", "afterExecute, key: " + task.key)
        }
    }

    fun readShortAt(index: Int): Short {
        val slice = target as ByteBuffer
        // The bounds test uses remaining(), while getShort(index) reads at an absolute index. For
        // example, with 10 bytes remaining, index 8 reads a short and index 9 returns -1.
        return if (slice.remaining() - index < 2) {
            -1
        } else {
            slice.getShort(index)
        }
    }

    fun getImageTrackSupport(format: androidx.media3.common.Format): Int {
        val mimeType = format.sampleMimeType
        // Missing or non-image MIME types get 0 as the first argument; image types the platform
        // cannot decode get 1; decodable ones get 4.
        if (mimeType == null || !MimeTypeUtils.isImage(mimeType)) {
            return RendererSupport.create(0, 0, 0, 0)
        }

        // Support is by platform SDK level: for example, image/heic on SDK 25 gives false and on
        // SDK 26 gives true, while AVIF needs 34.
        val hasCodec: Boolean = when (mimeType) {
            "image/avif" -> {
                PlatformInfo.sdkInt >= 34
            }
            "image/jpeg",
            "image/png",
            "image/webp",
            "image/bmp" -> {
                true
            }
            "image/heic",
            "image/heif" -> {
                PlatformInfo.sdkInt >= 26
            }
            else -> {
                // Not handled by platform
                false
            }
        }

        return if (hasCodec) {
            RendererSupport.create(4, 0, 0, 0)
        } else {
            RendererSupport.create(1, 0, 0, 0)
        }
    }

    override fun onMenuModeChange(menu: NavMenu) {}

    override fun build(registry: LoaderRegistry): Loader {
        // The loader receives this same instance.
        return ContentUriLoader(this)
    }

    override fun onComplete(view: MediaView) {
        val adapter = target as MediaAdAdapter
        // Does nothing when no video listener is set on the adapter.
        adapter.videoListener?.onVideoComplete()
    }

    override fun onFullscreenForeground(view: MediaView) {}
    override fun onFullscreenBackground(view: MediaView) {}
    override fun onPlay(view: MediaView) {}
    override fun onPause(view: MediaView) {}
    override fun onVolumeChange(view: MediaView, volume: Float) {}
    override fun onEnterFullscreen(view: MediaView) {}
    override fun onExitFullscreen(view: MediaView) {}

    override fun onFailure(e: Exception) {
        // Any other exception type is ignored, and no retry is scheduled.
        if (e is NetworkFailureException) {
            val logger = TokenRefresher.logger
            logger.v("Failure to refresh token; scheduling refresh after failure")
            val refresher = (target as TokenRefreshTask).refresher
            val backoffTime = refresher.backoffSeconds.toInt()
            // Double the backoff up to 960 seconds, otherwise start again at 30 seconds
            refresher.backoffSeconds = when (backoffTime) {
                30, 60, 120, 240, 480 -> 2L * refresher.backoffSeconds
                960 -> backoffTime.toLong()
                else -> 30L
            }
            val now = DefaultClock.getInstance().currentTimeMillis()
            // Stores the absolute retry time in milliseconds, now plus backoff seconds times 1000,
            // and posts the runnable after the same delay.
            refresher.nextRefreshTime = refresher.backoffSeconds * 1000L + now
            logger.v("Scheduling refresh for ${refresher.nextRefreshTime}")
            refresher.handler.postDelayed(refresher.refreshRunnable, refresher.backoffSeconds * 1000L)
        }
    }

    override fun onMenuItemSelected(menu: NavMenu, item: MenuItem): Boolean {
        val navigationView = target as com.google.android.material.navigation.d_2
        // Clicking the tab that is already selected, while navigationView.h is non-null, returns
        // true at once, with no ad and no events.
        if (navigationView.h != null && item.itemId == navigationView.selectedItemId) {
            return true
        }

        val selectedListener = navigationView.g
        if (selectedListener != null) {
            val listener = selectedListener as HomeTabListener
            val fragment = listener.fragment as HomeFragment
            val binding = listener.binding as FragmentHomeBinding
            // The interstitial is requested for every item reaching this point, including unknown
            // ones that return true below.
            ScreenHelpers.showInterstitial(fragment, "full_change_tab", null)
            val itemId = item.itemId
            val bottomNav = binding.bottomNavHome
            val viewPager = binding.viewPagerHome
            if (itemId == R.id.item_bottom_nav_trending) {
                // Compares against the bottom nav's current selection to log a transition away
                // from the upload tab.
                if (bottomNav.selectedItemId == R.id.item_bottom_nav_upload) {
                    ScreenHelpers.logEvent(fragment, AnalyticsEvent.UPLOAD_TO_TRENDING, null)
                }
                viewPager.setCurrentItem(0, false)
                ScreenHelpers.logEvent(fragment, AnalyticsEvent.TRENDING_TAB, null)
            } else if (itemId == R.id.item_bottom_nav_upload) {
                // The flag suppresses only one click event and is then cleared; the UPLOAD_TAB
                // event below is still logged.
                if (fragment.suppressUploadEvent) {
                    fragment.suppressUploadEvent = false
                } else {
                    ScreenHelpers.logEvent(fragment, AnalyticsEvent.UPLOAD_TAB_CLICK, null)
                }
                viewPager.setCurrentItem(1, false)
                ScreenHelpers.logEvent(fragment, AnalyticsEvent.UPLOAD_TAB, null)
            } else {
                // Unknown items are not selected
                if (itemId != R.id.item_bottom_nav_setting) {
                    return true
                }
                if (bottomNav.selectedItemId == R.id.item_bottom_nav_upload) {
                    ScreenHelpers.logEvent(fragment, AnalyticsEvent.UPLOAD_TO_SETTING, null)
                }
                ScreenHelpers.logEvent(fragment, AnalyticsEvent.SETTING_TAB, null)
                viewPager.setCurrentItem(2, false)
            }
        }

        // Reached after the trending, upload or setting page has been shown, and also when no
        // listener is set.
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? {
        // target must be an InstanceSource; a null clock is caught below, after the values map has
        // been filled.
        val clock = (target as InstanceSource).get() as TimeSource?
        val eventStoreConfig = ScheduleConfigBuilder(11)

        // Each priority gets its own ConfigValueBuilder with flags, delta and maxAllowedDelay set
        // before build().
        val defaultPriority = EventPriority.DEFAULT
        val defaultValueBuilder = ConfigValueBuilder(4)
        val defaultFlags: Set<*>? = Collections.emptySet<Any>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        defaultValueBuilder.flags = defaultFlags
        defaultValueBuilder.delta = 30000L
        defaultValueBuilder.maxAllowedDelay = 86400000L
        val defaultValue = defaultValueBuilder.build()
        (eventStoreConfig.values as MutableMap<Any?, Any?>).put(defaultPriority, defaultValue)

        val highestPriority = EventPriority.HIGHEST
        val highestValueBuilder = ConfigValueBuilder(4)
        val highestFlags: Set<*>? = Collections.emptySet<Any>()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        highestValueBuilder.flags = highestFlags
        highestValueBuilder.delta = 1000L
        highestValueBuilder.maxAllowedDelay = 86400000L
        val highestValue = highestValueBuilder.build()
        (eventStoreConfig.values as MutableMap<Any?, Any?>).put(highestPriority, highestValue)

        val veryLowPriority = EventPriority.VERY_LOW
        val veryLowValueBuilder = ConfigValueBuilder(4)
        val veryLowFlags: Set<*>? = Collections.emptySet<Any>()
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        veryLowValueBuilder.flags = veryLowFlags
        // Very low priority uses the same 86400000 for delta and maxAllowedDelay.
        veryLowValueBuilder.delta = 86400000L
        veryLowValueBuilder.maxAllowedDelay = 86400000L
        val idleFlags = arrayOf(ScheduleFlag.DEVICE_IDLE)
        val deviceIdleFlags: Set<*>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (deviceIdleFlags == null) {
            throw NullPointerException("Null flags")
        }
        // Replaces the empty set assigned above, so this priority is built with DEVICE_IDLE as its
        // only flag.
        veryLowValueBuilder.flags = deviceIdleFlags
        val veryLowValue = veryLowValueBuilder.build()
        (eventStoreConfig.values as MutableMap<Any?, Any?>).put(veryLowPriority, veryLowValue)

        eventStoreConfig.clock = clock
        if (clock == null) {
            throw NullPointerException("missing required property: clock")
        }
        // Only DEFAULT, HIGHEST and VERY_LOW are put in the map, so this throws whenever
        // EventPriority has more than those three constants.
        if ((eventStoreConfig.values as Map<Any?, Any?>).keys.size < EventPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        val configuredValues = eventStoreConfig.values as Map<Any?, Any?>
        // The builder gets a fresh empty map, so the returned config keeps the only reference to
        // the filled one.
        eventStoreConfig.values = HashMap<Any?, Any?>()
        val configuredClock = eventStoreConfig.clock as TimeSource?
        return ScheduleConfig(configuredClock, configuredValues)
    }
}
