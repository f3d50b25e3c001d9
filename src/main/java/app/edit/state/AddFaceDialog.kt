/*
 * Shows a cancelable bottom sheet with camera and gallery rows for adding a face. createBinding
 * inflates the layout and requires six child views in a fixed order. It then wraps the root and
 * the two row layouts in a LinearLayoutTripleBinding. setupClickListener needs that binding to
 * exist and attaches an EditDialogClickListener with code 0 or 1 to two of its layouts. The
 * listener field is public and is not read in this class.
 */
package app.edit.state

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.BaseSheetFragment
import app.ui.binding.LinearLayoutTripleBinding
import com.evvemex.ai.swap.magic.photo.edit.R
import sheet.DialogConfig
import sheet.DialogPosition
import viewbinding.LayoutBinding
import views.ViewLookup

class AddFaceDialog:BaseSheetFragment() {
    companion object{ const val DEFAULT_STYLE = 0 }
    @JvmField var listener: EditRequest? = null
    override fun getDialogConfig(): DialogConfig {
        // Starts from the base configuration and overrides only position and cancelable.
        return super.getDialogConfig().apply {
            position = DialogPosition.BOTTOM
            cancelable = true
        }
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding {
        val view = inflater.inflate(R.layout.dialog_add_face, container, false)
        // Id of the view being looked up, reported by name if it is missing
        var id = R.id.image_add_face_camera
        // id moves ahead before each lookup, so on failure it names the first missing view. For
        // example, a missing gallery image reports image_add_face_gallery.
        if ((ViewLookup.findChildViewById(R.id.image_add_face_camera, view) as AppCompatImageView?) != null) {
            id = R.id.image_add_face_gallery
            if ((ViewLookup.findChildViewById(R.id.image_add_face_gallery, view) as AppCompatImageView?) != null) {
                id = R.id.linear_add_face_camera
                val linearCamera = ViewLookup.findChildViewById(R.id.linear_add_face_camera, view) as LinearLayoutCompat?
                if (linearCamera != null) {
                    id = R.id.linear_add_face_gallery
                    val linearGallery = ViewLookup.findChildViewById(R.id.linear_add_face_gallery, view) as LinearLayoutCompat?
                    if (linearGallery != null) {
                        id = R.id.text_add_face_description
                        if ((ViewLookup.findChildViewById(R.id.text_add_face_description, view) as AppCompatTextView?) != null) {
                            id = R.id.text_add_face_title
                            if ((ViewLookup.findChildViewById(R.id.text_add_face_title, view) as AppCompatTextView?) != null) {
                                // Only the root and the two row layouts are kept. The images and
                                // texts just have to exist.
                                return LinearLayoutTripleBinding(view as LinearLayoutCompat, linearCamera, linearGallery)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupClickListener() {
        super.setupClickListener()
        // binding!! throws if the binding has not been set yet. The cast expects the triple
        // binding built in createBinding.
        binding!!.let { binding ->
            binding as LinearLayoutTripleBinding
            // The two listeners differ only in their integer code.
            binding.footerLayout.setOnClickListener(EditDialogClickListener(this, 0))
            binding.contentLayout.setOnClickListener(EditDialogClickListener(this, 1))
        }
    }

}
