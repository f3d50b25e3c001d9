package network

import androidx.work.b0_2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each API request with the Firebase ID token that the sign-in stored (empty until then).
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = b0_2.i_4
        val request = chain.request().newBuilder()
        if (!token.isNullOrEmpty()) {
            request.header("Authorization", "Bearer $token")
        }
        return chain.proceed(request.build())
    }
}
