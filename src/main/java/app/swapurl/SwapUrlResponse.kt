package app.swapurl

import app.api.model.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer carrying a result URL; data stays null when the response has no data key.
 */
class SwapUrlResponse(
    @Expose @SerializedName("data") val data: ResultUrlHolder? = null
) : BaseResponse()
