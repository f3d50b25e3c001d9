package video

import params.RequestParams

/** A result video to download into Movies/<folderName>. */
class VideoRequest(
    val url: String?,
    val folderName: String,
    val fileName: String,
) : RequestParams
