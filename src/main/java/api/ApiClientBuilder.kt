package api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The API client's settings (MediaStreamLoader.createApiClient): base URL, converter, call-adapter and
 * interceptor factories, HTTP client. The system property [BASE_URL_PROPERTY], when set at build time, takes the
 * place of the base URL the code gives.
 */
class ApiClientBuilder(val platform: Int) {
    var baseUrl: String? = null
    val factories = mutableListOf<Any>()
    var client: OkHttpClient? = null

    fun baseUrl(url: String) {
        baseUrl = url
    }

    /** The base URL the API is reached at. */
    fun resolvedBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: baseUrl!!

    fun build(): Retrofit {
        val interceptors = factories.filterIsInstance<Interceptor>()
        val httpClient = (client ?: OkHttpClient()).newBuilder().apply { interceptors.forEach { addInterceptor(it) } }
        val retrofit = Retrofit.Builder().baseUrl(resolvedBaseUrl()).client(httpClient.build())
        factories.filterIsInstance<Converter.Factory>().forEach { retrofit.addConverterFactory(it) }
        factories.filterIsInstance<CallAdapter.Factory>().forEach { retrofit.addCallAdapterFactory(it) }
        return retrofit.build()
    }

    companion object {
        const val BASE_URL_PROPERTY = "swap.api.url"
    }
}
