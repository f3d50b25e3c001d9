package gallery

import params.RequestParams

/** An image to save as a JPEG into Pictures/<folderName>, watermarked when a layout is given. */
class SaveImageRequest(
    val url: String?,
    val watermarkLayout: Int?,
    val folderName: String,
    val fileName: String,
) : RequestParams
