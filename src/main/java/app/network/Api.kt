package app.network

import app.api.model.BaseResponse
import app.query.SwapResultRequest
import app.remote.SwapResponse
import app.remote.SwapUrls
import app.swapurl.SwapUrlResponse
import app.upload.UploadResponse
import crop.CropApiRequest
import network.RetrofitFactory
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The swap server's API. Every answer is a BaseResponse whose meta code is 200 on success.
 */
interface Api {

    @Multipart
    @POST("upload")
    fun upload(@Part file: MultipartBody.Part): Call<UploadResponse>

    @POST("swap")
    fun startSwap(@Body request: SwapUrls): Call<SwapResponse>

    @POST("swap/fallback")
    fun startSwapFallback(@Body request: SwapUrls): Call<SwapResponse>

    @POST("swap/result")
    fun fetchSwapResult(@Body request: SwapResultRequest): Call<SwapUrlResponse>

    @POST("crop")
    fun crop(@Body request: CropApiRequest): Call<SwapUrlResponse>

    companion object {
        /** The API client built from the app's client settings. */
        @JvmStatic
        fun client(caller: Any): Api = RetrofitFactory.create(app.provider.Providers.api)

        /** Runs the call and maps its successful answer; a failed one throws HttpException. */
        @JvmStatic
        fun call(call: Call<out BaseResponse>, mapper: (Any?, Any?) -> Any?): Any? =
            RetrofitFactory.resolveResult(call, mapper)
    }
}
