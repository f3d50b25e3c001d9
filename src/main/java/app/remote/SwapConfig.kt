/*
 * Gson model for swap limits: the max_swap_times count and the reset_hours period, both nullable.
 */
package app.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SwapConfig(
    @Expose @SerializedName("max_swap_times") var maxSwapTimes: Int? = null,
    @Expose @SerializedName("reset_hours") var resetHours: Int? = null
)
