/*
 * Collects HTTP client settings. Interceptors and the connect and read timeouts go straight into
 * the wrapped OkHttp builder. Write timeout, retry and cookie jar are kept as fields, and
 * ApiHttpClient applies them at build time.
 */
package httpclient

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The HTTP client's settings as MediaStreamLoader.createApiClient writes them; write timeout in milliseconds.
 */
class OkHttpClientBuilder {
    val builder = OkHttpClient.Builder()
    var writeTimeout = 10_000
    var retryOnConnectionFailure = true
    var cookieJar: CookieJar = CookieJar.NO_COOKIES
    var routeDatabase: Any? = null

    /**
     * Each of these setters returns this object, so calls can be chained.
     */
    fun addInterceptor(interceptor: Interceptor) = apply { builder.addInterceptor(interceptor) }

    fun connectTimeout(timeout: Long, unit: TimeUnit) = apply { builder.connectTimeout(timeout, unit) }

    fun readTimeout(timeout: Long, unit: TimeUnit) = apply { builder.readTimeout(timeout, unit) }
}
