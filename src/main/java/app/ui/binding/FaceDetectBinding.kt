/*
 * Holds the face detection screen's views for direct field access; the root layout stays private
 * and is reached only through getRoot.
 */
package app.ui.binding

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import binding.ViewBinding
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.face.LocateFaceImageView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton
import com.veltelix.ads.NativeAdView

/** Views of fragment_face_detect: action bar, confirm button, photo preview, native ad and hint. */
class FaceDetectBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val actionBarFaceDetect: ActionBarView,
    @JvmField val buttonFaceDetectAdd: FSTextButton,
    @JvmField val imageFaceDetectPreview: LocateFaceImageView,
    @JvmField val nativeAdFaceDetect: NativeAdView,
    @JvmField val textFaceDetectDescription: AppCompatTextView,
) : ViewBinding {
    /**
     * The return type is narrowed to LinearLayoutCompat, so Kotlin callers get the concrete layout
     * without a cast.
     */
    override fun getRoot(): LinearLayoutCompat = rootView
}
