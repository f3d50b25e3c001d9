package app.upload

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The URL of an uploaded file, or null when the key is absent.
 */
class FileUrlHolder(
    @Expose @SerializedName("file_url") var fileUrl: String? = null
)
