/*
 * Response body extending BaseResponse whose nullable data field carries a ResultIdHolder parsed
 * by Gson.
 */
package app.remote

import app.api.model.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SwapResponse(
    @Expose @SerializedName("data") val data: ResultIdHolder? = null
) : BaseResponse()
