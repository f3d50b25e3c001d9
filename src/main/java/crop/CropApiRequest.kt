package crop

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Asks the server to put the face of [imageUrl] into the target image of [targetUrl]. */
class CropApiRequest(
    @Expose @SerializedName("target_url") var targetUrl: String?,
    @Expose @SerializedName("image_url") var imageUrl: String?,
)
