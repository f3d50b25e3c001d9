/*
 * Adds nullable swap_url and target_url strings, exposed to Gson, on top of BaseSwapUrls.
 */
package app.remote

import app.api.request.BaseSwapUrls
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SwapUrls : BaseSwapUrls() {
    @Expose
    @SerializedName("swap_url")
    var swapUrl: String? = null
    @Expose
    @SerializedName("target_url")
    var targetUrl: String? = null
}
