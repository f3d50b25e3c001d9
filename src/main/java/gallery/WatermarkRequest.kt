package gallery

import params.RequestParams

/** An image (by URL, else by file path) to draw the watermark layout onto; no layout means no watermark. */
class WatermarkRequest(
    val watermarkLayout: Int?,
    val url: String?,
    val path: String? = null,
) : RequestParams
