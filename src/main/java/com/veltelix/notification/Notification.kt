/*
 * One scheduled notification entry parsed by Gson. It holds an id, a time of day, texts, a
 * thumbnail flag, and extras that DailyWorker copies into the launch intent.
 */
package com.veltelix.notification

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Notification(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("hour_of_day") val hourOfDay: Int,
    @Expose @SerializedName("min_of_hour") val minOfHour: Int? = 0,
    @Expose @SerializedName("message") val message: String = "",
    @Expose @SerializedName("title") val title: String = "",
    @Expose @SerializedName("show_thumbnail") val showThumbnail: Boolean = true,
    @Expose @SerializedName("extra") val extra: Map<String, String>? = null,
)
