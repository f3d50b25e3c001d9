package crop

import params.RequestParams

/**
 * A crop-and-swap of the selected face ([imageUrl]) into the user's own image ([targetPath], uploaded to
 * [targetUrl] when that is null).
 */
class CropRequest : RequestParams {
    var imageUrl: String? = null
    var targetUrl: String? = null
    var targetPath: String? = null
}
