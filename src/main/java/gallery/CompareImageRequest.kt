package gallery

import params.RequestParams

/** The origin and result images to copy into files for the compare screen (one source each is enough). */
class CompareImageRequest(
    val originUri: String?,
    val originPath: String?,
    val originUrl: String?,
    val resultPath: String?,
    val resultUrl: String?,
    val originFileName: String,
    val resultFileName: String,
) : RequestParams
