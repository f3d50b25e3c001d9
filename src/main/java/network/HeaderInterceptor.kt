package network

import config.AppGlobals
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each API request with the Firebase ID token that the sign-in stored (empty until then).
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AppGlobals.apiToken
        val request = chain.request().newBuilder()
        if (!token.isNullOrEmpty()) {
            request.header("Authorization", "Bearer $token")
        }
        return chain.proceed(request.build())
    }
}
