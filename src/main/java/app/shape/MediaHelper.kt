/*
 * Gathers several unrelated platform callbacks in one class that implements many factory and
 * listener interfaces. It picks metadata decoders by MIME type, creates and starts media codecs,
 * builds SQLite open helpers, sizes card shadows, registers video preload callbacks, calls the
 * swap API and logs profile installer results. The class has no instance fields. Shared state
 * lives in outside objects such as VideoFileCache.map, ProfileState and
 * AppGlobals.videoCacheCleaner, and preloadVideo and load guard it with their own locks. The swap
 * calls run in a fixed order: querySwapUrl returns an id, and querySwapResult turns that id into a
 * result URL. The companion helpers need no instance.
 */
package app.shape

import android.content.Context
import android.media.MediaCodec
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.cardview.widget.CardView
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import config.AppGlobals
import app.card.CardDrawable
import app.card.CardMath
import app.codec.CodecAdapter
import app.codec.CodecAdapterFactory
import app.codec.CodecConfiguration
import app.codec.SyncCodecAdapter
import app.collect.ItemList
import app.events.EventListener
import app.failure.FailureHandler
import app.failure.HandledException
import app.loader.LoadTask
import app.logging.Logger
import app.mapping.ItemBundler
import app.metadata.DecoderFactory
import app.metadata.ait.DvbAitDecoder
import app.metadata.emsg.EmsgDecoder
import app.metadata.icy.IcyDecoder
import app.metadata.id3.Id3Decoder
import app.metadata.scte35.Scte35Decoder
import app.network.Api
import app.prerequisite.LruPool
import app.profile.DiagnosticsListener
import app.query.SwapResultRequest
import app.remote.SwapUrls
import app.billing.ResultExtractor
import app.sqlite.OpenHelper
import app.sqlite.OpenHelperConfig
import app.sqlite.OpenHelperFactory
import app.sqlite.platform.PlatformOpenHelper
import app.time.ProfileState
import app.video.cache.VideoFileCache
import app.video.cache.VideoFileManager
import app.video.clean.VideoCacheCleaner
import app.video.model.VideoInfoModel
import app.video.preload.VideoCallback
import app.video.preload.VideoPreloader
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapResult
import java.io.IOException
import kotlin.math.ceil

open class MediaHelper :
    CodecAdapterFactory,
    LoadTask,
    DiagnosticsListener,
    VideoPreloader,
    EventListener,
    FailureHandler,
    DecoderFactory,
    OpenHelperFactory {

    /**
     * Returns the given connection as it is and ignores editorInfo.
     */
    fun onInput(ic: InputConnection, editorInfo: EditorInfo): InputConnection {
        return ic
    }

    fun wrapKeyListener(listener: KeyListener): KeyListener = listener

    /**
     * Maps the sample MIME type to a new decoder for that metadata kind. Any other type, a null
     * type included, throws IllegalArgumentException, so callers check isMetadataFormat first.
     */
    fun createDecoder(format: Format) = when (format.sampleMimeType) {
        MimeTypes.APPLICATION_ID3 -> Id3Decoder(null)
        MimeTypes.APPLICATION_EMSG -> EmsgDecoder()
        MimeTypes.APPLICATION_SCTE35 -> Scte35Decoder()
        MimeTypes.APPLICATION_ICY -> IcyDecoder()
        MimeTypes.APPLICATION_AIT -> DvbAitDecoder()
        else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: ${format.sampleMimeType}")
    }

    /**
     * Accepts exactly the five MIME types that createDecoder handles, so a true result means
     * createDecoder will not throw for this format.
     */
    fun isMetadataFormat(format: Format): Boolean {
        val mimeType = format.sampleMimeType
        return MimeTypes.APPLICATION_ID3 == mimeType ||
            MimeTypes.APPLICATION_EMSG == mimeType ||
            MimeTypes.APPLICATION_SCTE35 == mimeType ||
            MimeTypes.APPLICATION_ICY == mimeType ||
            MimeTypes.APPLICATION_AIT == mimeType
    }

    /**
     * Copies the elevation and the CardView's compat padding and corner overlap settings into the
     * background drawable. It changes and redraws the drawable only when one of the three differs,
     * but padding is recomputed on every call.
     */
    fun setCardElevation(card: LruPool, elevation: Float) {
        // Both casts throw ClassCastException if the background is not a CardDrawable or the view
        // is not a CardView.
        val backgroundDrawable = card.background as CardDrawable
        val useCompatPadding = (card.cardView as CardView).useCompatPadding
        val preventCornerOverlap = (card.cardView as CardView).preventCornerOverlap
        if (elevation != backgroundDrawable.elevation || backgroundDrawable.useCompatPadding != useCompatPadding || backgroundDrawable.preventCornerOverlap != preventCornerOverlap) {
            backgroundDrawable.elevation = elevation
            backgroundDrawable.useCompatPadding = useCompatPadding
            backgroundDrawable.preventCornerOverlap = preventCornerOverlap
            backgroundDrawable.setRadius(null)
            backgroundDrawable.invalidateSelf()
        }
        applyCardPadding(card)
    }

    /**
     * Sets the card's shadow padding. It is zero on all sides when compat padding is off.
     * Otherwise the CardMath insets are rounded up to whole pixels, horizontal on left and right
     * and vertical on top and bottom.
     */
    fun applyCardPadding(card: LruPool) {
        if (!(card.cardView as CardView).useCompatPadding) {
            card.setShadowPadding(0, 0, 0, 0)
            return
        }
        val backgroundDrawable = card.background as CardDrawable
        val elevation = backgroundDrawable.elevation
        // The drawable's radius is what CardMath receives as its second argument.
        val maxElevation = backgroundDrawable.radius
        // ceil rounds up: an inset of 4.2 becomes 5, while 4.0 stays 4.
        val hPadding = ceil(
            (
                CardMath.horizontal(
                    elevation,
                    maxElevation,
                    (card.cardView as CardView).preventCornerOverlap,
                ).toDouble()
                ),
        ).toInt()
        val vPadding = ceil(
            (
                CardMath.vertical(
                    elevation,
                    maxElevation,
                    (card.cardView as CardView).preventCornerOverlap,
                ).toDouble()
                ),
        ).toInt()
        card.setShadowPadding(hPadding, vPadding, hPadding, vPadding)
    }

    /**
     * Keeps one VideoFileManager per model key, creating and caching it on first use. Every call
     * for the same key adds its callback to that shared manager.
     */
    fun preloadVideo(context: Context, videoInfoModel: VideoInfoModel?, callback: VideoCallback) {
        // Locking on the VideoFileCache class makes the map lookup and insert one step, so two
        // threads cannot create two managers for one key.
        synchronized(VideoFileCache::class.java) {
            // A null model only logs in debug mode. No manager is made and the callback is never
            // added.
            if (videoInfoModel == null) {
                if (Logger.debug) {
                    Logger.verbose("Logger", " url\u3001dir and hash is must property   in VideoInfoModel")
                }
            } else {
                val files = VideoFileCache.map
                var videoFile = files[videoInfoModel.key()]
                if (videoFile == null) {
                    videoFile = VideoFileManager(context, videoInfoModel)
                    files[videoInfoModel.key()] = videoFile
                    Logger.info(
                        "VideoFileManager", "preloadVideo:  cache size = ",
                        videoInfoModel.size(), videoInfoModel.key(),
                    )
                }
                videoFile.add(callback)
                Logger.info(
                    "VideoFileManager", "preloadVideo:  cache size = ", videoInfoModel.size(),
                    videoInfoModel.key(),
                )
            }
        }

        // The cache clean runs outside the lock on every call, even when the model was null. It is
        // skipped when AppGlobals holds no cleaner.
        if (Logger.debug) {
            Logger.verbose("Logger", "Exec clear video cache-- Pre")
        }

        val cleaner = AppGlobals.videoCacheCleaner
        if (cleaner != null) {
            (cleaner as VideoCacheCleaner).clear()
        }
    }

    /**
     * Starts a swap for the two URLs and returns the id that the extractor takes from the
     * response. When forceJwt is true it uses startSwap with its extractor; when false it uses the
     * fallback endpoint and extractor. The String cast throws if the extractor yields another
     * type.
     */
    fun querySwapUrl(
        imageUrl: String, targetUrl: String, forceJwt: Boolean,
    ): String {
        val apiService = Api.client(this@MediaHelper)
        val request = SwapUrls()
        request.swapUrl = imageUrl
        request.targetUrl = targetUrl
        return if (forceJwt) {
            Api.call(
                apiService.startSwap(request),
                ResultExtractor.resultIdExtractor,
            ) as String
        } else {
            Api.call(
                apiService.startSwapFallback(request),
                ResultExtractor.fallbackResultIdExtractor,
            ) as String
        }
    }

    /**
     * Looks up the result URL for a swap id returned by querySwapUrl and pairs the two in a
     * SwapResult.
     */
    fun querySwapResult(swapId: String): SwapResult {
        val apiService = Api.client(this@MediaHelper)
        val request = SwapResultRequest(0)
        request.setSwapId(swapId)
        val url =
            Api.call(
                apiService.fetchSwapResult(request),
                ResultExtractor.swapResultUrlExtractor,
            ) as String

        return SwapResult(swapId, url)
    }

    /**
     * These lifecycle and setting hooks are empty, and isPlaying always reports false.
     */
    fun onStart() {}

    fun onStop() {}

    fun isPlaying(): Boolean = false

    fun resumeTiming() {}

    fun setAllCaps(enabled: Boolean) {}

    fun setEnabled(enabled: Boolean) {}

    fun setReplaceAll(enabled: Boolean) {}

    /**
     * Passes each configuration field straight to a new PlatformOpenHelper on every call.
     */
    override fun create(configuration: OpenHelperConfig): OpenHelper {
        return PlatformOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery,
        )
    }

    override fun handle(exception: HandledException): Any? {
        throw exception
    }

    /**
     * Creates the codec by name, configures it with the given format, surface and crypto and no
     * encode flag, then starts it and wraps it in a SyncCodecAdapter. If creation, configure or
     * start throws an IOException or RuntimeException, any codec already created is released
     * first, and then the same exception is rethrown.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            // codec stays null if createCodec throws, so the release calls below do nothing in
            // that case.
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return SyncCodecAdapter(codec)
        } catch (exception: IOException) {
            codec?.release()
            throw exception
        } catch (exception: RuntimeException) {
            codec?.release()
            throw exception
        }
    }

    /**
     * Logs a fixed debug line under the ProfileInstaller tag for every diagnostic.
     */
    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Turns a result code into its name and logs it. Codes 6, 7 and 8 go to the error log with
     * data as the Throwable, and every other code goes to debug. A code with no entry, such as 0
     * or 9, logs an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            // data must be null or a Throwable here, or the cast throws.
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    // Loads the time offset only once; later calls return early
    @Throws(IOException::class)
    override fun load() {
        // The outer lock lets only one caller run the check and the write at a time. A second
        // caller waits, then sees compressed already true and returns. The inner monitor is taken
        // around each read and write of the two fields.
        synchronized(ProfileState.lock) {
            synchronized(ProfileState.monitor) {
                if (ProfileState.compressed) {
                    return
                }
            }
            // The time is read before the fields change, and timestamp and compressed are then set
            // together under the monitor.
            val timerStartTime = ProfileState.now()
            synchronized(ProfileState.monitor) {
                ProfileState.timestamp = timerStartTime
                ProfileState.compressed = true
            }
        }
    }

    override fun cancelLoad() {}

    companion object {

        /**
         * Creates a codec by the exact name in configuration.codecInfo, inside a trace section
         * named after it. MediaCodec.createByCodecName throws IOException when the codec cannot be
         * created.
         */
        @Throws(IOException::class)
        fun createCodec(configuration: CodecConfiguration): MediaCodec {
            val name = configuration.codecInfo.name
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        /**
         * Builds a SavedStateHandle. With no saved bundle it copies lastState's entries, or
         * returns an empty handle if lastState is null too. A saved bundle must hold "keys" and
         * "values" lists of equal size, which are joined by index into a LinkedHashMap so key
         * order is kept. A missing list or a size mismatch throws IllegalStateException.
         */
        fun restoreSavedState(bundle: Bundle?, lastState: Bundle?): SavedStateHandle {
            if (bundle == null) {
                return when (lastState) {
                    null -> SavedStateHandle()
                    else -> {
                        val map = HashMap<String, Any?>()
                        for (key in lastState.keySet()) {
                            map[key] = lastState.get(key)
                        }
                        SavedStateHandle(map)
                    }
                }
            }
            // The class loader is set before the lists are read so that parcelable values of app
            // classes can be unmarshalled.
            val classLoader = SavedStateHandle::class.java.classLoader!!
            bundle.classLoader = classLoader
            val keys: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("values")
            if (keys != null && values != null && keys.size == values.size) {
                val map = LinkedHashMap<String, Any?>()
                val size = keys.size
                for (i in 0 until size) {
                    // Each key must be a String or the cast throws. A repeated key keeps the later
                    // value at the first key's position.
                    map[keys[i] as String] = values[i]
                }
                return SavedStateHandle(map)
            } else {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
        }

        // Also treats a value wrapped in one pair of balanced parentheses as equal to its trimmed inner text
        fun defaultValueEquals(current: String, other: String?): Boolean {
            // Exact equality, including two empty strings, returns true at once. A null other can
            // never match after this point.
            if (current == other) {
                return true
            }
            if (current.isNotEmpty()) {
                var openParentheses = 0
                // forEachIndexed is inline, so each return false inside it leaves
                // defaultValueEquals itself. Examples: "(abc)" or "( abc )" against "abc" gives
                // true. "((1))" against "(1)" gives true, since only the outer pair is removed.
                // "(a)(b)" gives false, since the depth returns to zero before the last character.
                current.forEachIndexed { index, char ->
                    if (index == 0 && char != '(') {
                        return false
                    }
                    if (char == '(') {
                        openParentheses++
                    } else if (char == ')') {
                        openParentheses--
                        if (openParentheses == 0 && index != current.length - 1) {
                            return false
                        }
                    }
                }
                // A nonzero depth, as for "(abc", means the parentheses are unbalanced, so the
                // result is false. "()" compares an empty string with other.
                if (openParentheses == 0) {
                    return current.substring(1, current.length - 1).trim() == other
                }
                return false
            }
            return false
        }

        // Packs the items as bundles together with the time value into marshalled parcel bytes
        fun encode(timeUs: Long, items: ItemList<*>): ByteArray {
            // The bundler turns each item into a Bundle in iteration order, and the cast throws if
            // it returns anything else. An empty list still produces a bundle.
            val bundler = ItemBundler(9)
            val list = ArrayList<Bundle>(items.size)
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                list.add(bundler.apply(iterator.next()) as Bundle)
            }
            // The list goes under key "c" and the time under "d", so a reader must use the same
            // keys.
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", list)
            bundle.putLong("d", timeUs)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            // marshall copies the parcel contents into a new array, so the parcel can be recycled
            // before the bytes are returned.
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }
    }
}
