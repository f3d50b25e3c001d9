package logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each API request and its answer: level 0 nothing, 1 the method, URL and status. */
class HttpLogInterceptor : Interceptor {
    var level = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level > 0) Log.d(TAG, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        if (level > 0) Log.d(TAG, "<-- ${response.code} ${request.url}")
        return response
    }

    companion object {
        const val TAG = "HttpLog"
    }
}
