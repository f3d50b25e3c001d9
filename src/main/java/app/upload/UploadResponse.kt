package app.upload

import app.api.model.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of an upload; data stays null when the response has no data key.
 */
class UploadResponse(
    @Expose @SerializedName("data") val data: FileUrlHolder? = null
) : BaseResponse()
