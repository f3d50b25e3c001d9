/*
 * Adapts stream and asset data for a loading framework and builds the pieces a remote swap request
 * needs. An instance opens and closes streams and hands asset descriptors to media readers. Its
 * mode field, fixed by whichever constructor ran, decides in buildLoader whether loading goes
 * through StreamLoader or through a loader taken from the registry. The companion holds stateless
 * factories: a raw GET connection, a cache holder, a configured API client builder, and a property
 * copy from a result-id holder into a SwapResult.
 */
package app.media.loader

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import api.ApiClientBuilder
import api.StreamLoader
import app.mapping.PropertyCopier
import app.prerequisite.LruPool
import app.remote.ResultIdHolder
import app.result.PayloadHolder
import callback.LoadCallback
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapResult
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import converter.JsonConverterFactory
import decoder.DataDecoder
import executor.ErrorHandler
import http.HttpResponse
import httpclient.ApiHttpClient
import httpclient.OkHttpClientBuilder
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import logging.HttpLogInterceptor
import network.HeaderInterceptor
import network.SessionCookieJar
import org.json.JSONException
import org.json.JSONObject
import propertyrefs.PropertyRefFactory
import propertyrefs.ResultIdProperty
import retry.RetryInterceptor
import swap.Callback
import swap.ModelLoader
import swap.ModelLoaderAdapter
import swap.ModelLoaderFactory
import swap.ModelLoaderRegistry
import swap.ModelLoaderWrapper
import timeout.TimeoutConfig

class MediaStreamLoader : ModelLoaderFactory, DataDecoder, LoadCallback, ErrorHandler, Callback {


    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    /**
     * Data must be an InputStream, as getDataClass declares; anything else fails the cast with
     * ClassCastException before close runs.
     */
    @Throws(IOException::class)
    override fun closeData(data: Any){
        (data as InputStream).close()
    }

    override fun createData(): Any {
        return ArrayList<Any>()
    }

    override fun handleError(e: Throwable) {
    }

    @Throws(IOException::class)
    override fun openFile(file: File): Any {
        return FileInputStream(file)
    }

    /**
     * Data must be an AssetFileDescriptor; passing its start offset and length makes the retriever
     * read only the asset's slice of a possibly shared file descriptor.
     */
    override fun setRetrieverSource(
        retriever: MediaMetadataRetriever,
        data: Any
    ) {
        val afd = data as AssetFileDescriptor
        retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    @Throws(IOException::class)
    override fun setExtractorSource(
        extractor: MediaExtractor,
        data: Any
    ) {
        // Same slice rule as setRetrieverSource, applied to the extractor.
        val afd = data as AssetFileDescriptor
        extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    /**
     * Only mode 11 routes loading through StreamLoader wrapping this instance. Every other value,
     * for example 3 from the Context constructor or 14 from the Any constructor, falls to the
     * registry's Uri-to-InputStream loader.
     */
    override fun buildLoader(registry: ModelLoaderRegistry): ModelLoader<*, *> {
        return when (mode) {
            11 -> ModelLoaderAdapter(StreamLoader(this), 0)
            else -> ModelLoaderWrapper(registry.build(Uri::class.java, InputStream::class.java), 0)
        }
    }

    @JvmField
    var mode = 0

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection(rawUrl: String): HttpResponse {
            // connect runs here, so connection failures surface as IOException from this method;
            // the open connection is kept inside the returned HttpResponse.
            val connection = (URL(rawUrl).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connect()
            }
            return HttpResponse(connection)
        }

        @JvmStatic
        fun createCacheConfig(): PayloadHolder {
            val holder = PayloadHolder()
            holder.error = LruPool(10)
            return holder
        }

        /** Returns the configured, not yet built, API client builder. */
        @JvmStatic
        fun createApiClient(): ApiClientBuilder {
            val builder = ApiClientBuilder(3)
            builder.baseUrl("https://203.0.113.10/api/v1/")
            builder.factories.add(RetryInterceptor(2))
            // Parsing is lenient and only @Expose fields take part. camelCase field names map to
            // lower_case_with_underscores JSON keys, for example resultId becomes result_id.
            val gson: Gson = GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
            builder.factories.add(JsonConverterFactory(gson))
            val logInterceptor = HttpLogInterceptor()
            val clientBuilder = OkHttpClientBuilder()
            logInterceptor.level = 1
            clientBuilder.addInterceptor(logInterceptor)
            clientBuilder.addInterceptor(HeaderInterceptor())
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout = TimeoutConfig.of(30L, TimeUnit.SECONDS)
            clientBuilder.retryOnConnectionFailure = true
            val cookieJar = SessionCookieJar()
            // A different jar invalidates the cached route data
            if (cookieJar != clientBuilder.cookieJar) {
                clientBuilder.routeDatabase = null
            }
            // The jar is assigned only after the comparison, because comparing afterward would
            // always find the two equal.
            clientBuilder.cookieJar = cookieJar
            builder.client = ApiHttpClient(clientBuilder)
            return builder
        }

        @JvmStatic
        fun executeSwap(request: ResultIdHolder): SwapResult {
            // The result-id extension is registered before invoke so that this field is mapped
            // during the copy. The cast fails if the copier returns anything other than a
            // SwapResult.
            return PropertyCopier(
                ResultIdHolder::class,
                SwapResult::class
            ).also {
                it.addExtension(ResultIdProperty.RESULT_ID, PropertyRefFactory.RESULT_ID)
            }.invoke(
                request
            ) as SwapResult
        }
    }


    constructor(mode: Int) {
        this.mode = mode
    }

    // The values are read only so that missing keys throw
    @Throws(JSONException::class)
    constructor(data: JSONObject) {
        // The two long values are discarded; apart from the key check, this constructor only sets
        // mode to 1.
        mode = 1
        data.getLong("preorderReleaseTimeMillis")
        data.getLong("preorderPresaleEndTimeMillis")
    }

    constructor(context: Context) {
        mode = 3
    }

    /**
     * Kotlin picks the more specific Int, JSONObject or Context constructor when the argument's
     * static type matches. This one runs only for other types and sets mode to 14.
     */
    constructor(data: Any) : this(14)

}
