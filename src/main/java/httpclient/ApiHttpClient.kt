package httpclient

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** Builds the HTTP client from its settings. */
fun ApiHttpClient(settings: OkHttpClientBuilder): OkHttpClient =
    settings.builder
        .writeTimeout(settings.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(settings.retryOnConnectionFailure)
        .cookieJar(settings.cookieJar)
        .build()
