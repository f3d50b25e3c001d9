package retry

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** Sends a request again, up to [maxRetries] more times, while it fails with an IOException. */
class RetryInterceptor(private val maxRetries: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var retries = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (exception: IOException) {
                if (retries++ >= maxRetries) throw exception
            }
        }
    }
}
