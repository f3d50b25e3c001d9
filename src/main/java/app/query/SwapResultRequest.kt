package app.query

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks for the result of the swap with the given id.
 */
class SwapResultRequest() {
    @Expose
    @SerializedName("swap_id")
    private var swapId: String? = null

    constructor(i: Int) : this()

    fun setSwapId(swapId: String) {
        this.swapId = swapId
    }
}
