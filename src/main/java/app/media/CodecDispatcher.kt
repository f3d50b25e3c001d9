/*
 * Gathers unrelated callbacks in one class whose Int value selects behaviour where it matters:
 * encode writes a raw ByteBuffer to a file when value is 11, and a GIF drawable's bytes for any
 * other value. As pool factory and resetter, create supplies new ArrayLists and reset clears each
 * list handed back, so a reused list starts empty. AccessTokenManager and AdManager instances are
 * created lazily and published through static fields on those classes. The companion holds helpers
 * for mapping face data, caching the config store, converting ads config to and from JSON, and
 * finding an ad network by label.
 */
package app.media

import adconfig.AdsConfig
import adconfig.ConfigStore
import android.app.Activity
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.AppOpenManager
import app.ads.AdNetwork
import app.ads.AdManager
import app.mapping.DispatchFunction
import app.mapping.PropertyCopier
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.load.model.GlideUrl
import swap.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.pool.FactoryPools
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.DemoFacesInfo
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.Face
import com.facebook.AccessTokenCache
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.google.android.gms.internal.play_billing.zzhe
import facedata.FaceItem
import facedata.FacesHolder
import functions.ValueMapper
import hooks.ActivityCallback
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Locale
import jsonconvert.AdsConfigJson
import org.json.JSONException
import org.json.JSONObject
import propertyrefs.FaceItemProperty
import propertyrefs.FacesHolderProperty
import propertyrefs.FacesProperty
import propertyrefs.TargetProperties

class CodecDispatcher(val value: Int) :
    ActivityCallback,
    FactoryPools.Factory<Any>,
    GlideExecutor.UncaughtThrowableStrategy,
    Encoder<Any>,
    ModelLoaderFactory<Any, InputStream>,
    ValueMapper,
    executor.ErrorHandler,
    FactoryPools.Resetter<Any> {

    override fun onActivity(activity: Activity) {
    }

    /**
     * Returns true only when the bytes reached the file; an IOException is caught, logged if the
     * tag allows, and turned into false. Data of the wrong type for the chosen branch throws
     * ClassCastException, because each cast sits outside the try.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        return when (value) {
            11 -> {
                var success = false
                val buffer = data as ByteBuffer
                try {
                    ByteBufferUtil.toFile(buffer, file)
                    success = true
                } catch (e: IOException) {
                    if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e)
                    }
                }
                success
            }
            else -> {
                var success = false
                val drawable = (data as Resource<*>).get() as GifDrawable
                try {
                    // The read-only view has its own position and limit, so writing it out leaves
                    // the position of the drawable's buffer unchanged.
                    ByteBufferUtil.toFile(
                        drawable.buffer.asReadOnlyBuffer(),
                        file
                    )
                    success = true
                } catch (e: IOException) {
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
                    }
                }
                success
            }
        }
    }

    override fun reset(list: Any) {
        (list as MutableList<*>).clear()
    }

    /**
     * Always SOURCE, which tells Glide to keep the unmodified source data rather than a
     * transformed result.
     */
    fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun teardown() {}

    @Throws(IOException::class)
    fun initializeExtractor(source: MediaExtractor, data: Any) {
        source.setDataSource(ia.g0_2(data as ByteBuffer))
    }

    fun initialize(retriever: MediaMetadataRetriever, data: Any) {
        retriever.setDataSource(ia.g0_2(data as ByteBuffer))
    }

    override fun apply(input: Any): Any = (input as zzhe).zzc()

    override fun create(): Any {
        return ArrayList<Any?>()
    }

    /** The executor's error handler (executor.ErrorHandler.DEFAULT_HANDLER): the same logging as handle. */
    override fun handleError(throwable: Throwable) = handle(throwable)

    /**
     * Logs only when ERROR is loggable for the GlideExecutor tag, and never rethrows, so apart
     * from that log the failure goes no further.
     */
    override fun handle(error: Throwable) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", error)
        }
    }

    /**
     * Double-checked lazy creation: the first unlocked read skips the lock once the instance
     * exists, and the second read inside the lock stops two threads that both saw null from each
     * building a manager.
     */
    fun getSharedTracker(): AccessTokenManager {
        var instance = AccessTokenManager.instanceField
        if (instance == null) {
            synchronized(this) {
                instance = AccessTokenManager.instanceField
                if (instance == null) {
                    instance = AccessTokenManager(
                        LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext()),
                        AccessTokenCache(),
                    )
                    AccessTokenManager.instanceField = instance
                }
            }
        }
        return instance!!
    }

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, InputStream> {
        return fa.j0_2(multiFactory.build(GlideUrl::class.java, InputStream::class.java))
    }

    /**
     * On the first call both AppOpenManager and AdManager are built from the activity's
     * application; once AdManager.instance is set, later calls return it and leave AppOpenManager
     * as it is.
     */
    fun getAdManager(activity: Activity): AdManager {
        if (AdManager.instance == null) {
            synchronized(this) {
                val application = activity.application
                AppOpenManager.instance = AppOpenManager(application)
                AdManager.instance = AdManager(application)
            }
        }
        return AdManager.instance!!
    }

    companion object {
        @JvmStatic
        fun toDemoFacesInfo(holder: FacesHolder): DemoFacesInfo {
            val faceCopier = PropertyCopier(FaceItem::class, Face::class)
            faceCopier.addExtension(FaceItemProperty.INSTANCE, TargetProperties.FACE)
            val infoCopier = PropertyCopier(FacesHolder::class, DemoFacesInfo::class)
            infoCopier.addExtension(FacesHolderProperty.INSTANCE, TargetProperties.FACES_INFO)
            val facesProperty = FacesProperty.INSTANCE
            val faceTransform = DispatchFunction(faceCopier, 0)
            // Each face of the holder is converted with the face copier.
            infoCopier.converters.put(facesProperty.name, DispatchFunction(faceTransform, 1))
            return infoCopier.invoke(holder) as DemoFacesInfo
        }

        /**
         * After the first call the cached store is returned, and the context passed in is ignored.
         */
        @JvmStatic
        fun getConfigStore(context: Context): ConfigStore {
            return ConfigStore.instance
                ?: ConfigStore(context).also {
                    ConfigStore.instance = it
                }
        }

        /**
         * Null, empty or whitespace-only text such as "  " gives null, as does invalid JSON, whose
         * JSONException is printed and swallowed; exceptions of other types propagate.
         */
        @JvmStatic
        fun parseConfig(json: String?): AdsConfig? {
            try {
                if (json != null && !json.isBlank()) {
                    return AdsConfigJson.fromJson(JSONObject(json))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * A field becomes a key only when it is non-null, so a config holding only units yields an
         * object with a single units key. A null config, or any exception while building, returns
         * null instead of a partially filled object.
         */
        @JvmStatic
        fun toJson(config: AdsConfig?): JSONObject? {
            try {
                if (config != null) {
                    val json = JSONObject()
                    val configMap = config.configs
                    if (configMap != null) {
                        json.put("configs", com.facebook.l_2.I(configMap))
                    }
                    val unitList = config.units
                    if (unitList != null) {
                        json.put("units", AdsConfigJson.unitsToJson(unitList))
                    }
                    val placementMap = config.placements
                    if (placementMap != null) {
                        json.put("placements", AdsConfigJson.placementsToJson(placementMap))
                    }
                    return json
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Compares labels lowercased with the default locale, so labels that differ only in letter
         * case match. The first enum entry in declaration order wins, and null or no match returns
         * null.
         */
        @JvmStatic
        fun findByLabel(label: String?): AdNetwork? {
            if (label == null) {
                return null
            }
            for (type in AdNetwork.values()) {
                if (type.label.lowercase(Locale.getDefault()) == label.lowercase(Locale.getDefault())) {
                    return type
                }
            }
            return null
        }
    }

    /**
     * Keeps value only when it is 3 to 7, 20 or 23 to 29, and otherwise uses 2: 5 stays 5, while 8
     * and 22 both become 2.
     */
    constructor(value: Int, marker: Int) : this(
        when (value) {
            in 3..7, 20, in 23..29 -> value
            else -> 2
        }
    )

    /**
     * Sets value to 1. Each getLong throws JSONException when its key is missing or cannot be read
     * as a long, which fails construction, and the values read are not stored.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(1) {
        json.getLong("startTimeMillis")
        json.getLong("endTimeMillis")
    }

}
