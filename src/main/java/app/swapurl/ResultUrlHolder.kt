package app.swapurl

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The URL of a swap result, or null when the key is absent.
 */
class ResultUrlHolder(
    @Expose @SerializedName("result_url") var resultUrl: String? = null
)
