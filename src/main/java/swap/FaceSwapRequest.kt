package swap

import android.graphics.Rect
import params.RequestParams

/** A swap into an uploaded photo: the photo, its cropped faces with their rects, and the face to put in. */
class FaceSwapRequest : RequestParams {
    var url: String? = null
    var paths: List<String>? = null
    var rects: List<Rect>? = null
    var facePath: String? = null
    var faceUrl: String? = null
}
