package network

import api.ApiClientBuilder
import app.api.model.BaseResponse
import app.error.HttpException
import app.network.Api
import retrofit2.Call

object RetrofitFactory {
    private var builder: ApiClientBuilder? = null
    private var baseUrl: String? = null
    private var api: Api? = null

    /** The Api of the given client settings, built once for them and their base URL. */
    @JvmStatic
    @Synchronized
    fun create(builder: ApiClientBuilder): Api {
        if (this.builder !== builder || baseUrl != builder.resolvedBaseUrl() || api == null) {
            api = builder.build().create(Api::class.java)
            this.builder = builder
            baseUrl = builder.resolvedBaseUrl()
        }
        return api!!
    }

    /**
     * Runs the call on the calling thread. An HTTP error or an answer whose meta code is not 200 throws
     * HttpException with that code; otherwise the mapper turns the answer into the result.
     */
    @JvmStatic
    fun resolveResult(call: Call<out BaseResponse>, mapper: (Any?, Any?) -> Any?): Any? {
        val response = call.execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw HttpException(response.code(), response.message())
        }
        if (!body.isSuccess()) {
            throw HttpException(body.getMeta()?.getCode() ?: 0, body.getMeta()?.getMessage())
        }
        return mapper(this, body)
    }
}
