package swap

import params.RequestParams

/** A swap of one face into one target image: local paths to upload, or URLs already uploaded. */
class SwapRequest(
    var imagePath: String?,
    var imageUrl: String?,
    var facePath: String?,
    var faceUrl: String?,
) : RequestParams
