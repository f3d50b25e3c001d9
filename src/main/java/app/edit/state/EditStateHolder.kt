/*
 * Builds its view in code as a FrameLayout holding a single full-size image and fills that image
 * from the fragment arguments when BaseFragment calls applyWindowStyle.
 */
package app.edit.state

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.BaseFragment
import app.ui.binding.ImageItemBinding
import extensions.loadImage

/** Shows the user's own image (UPLOADED_IMAGE_KEY) that the Edit screen swaps faces into. */
class EditStateHolder : BaseFragment<ImageItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageItemBinding {
        val root = FrameLayout(inflater.context)
        val image = AppCompatImageView(inflater.context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        // FIT_CENTER inside a match-parent image keeps the whole picture visible, letterboxed
        // rather than cropped.
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return ImageItemBinding(root, image)
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        // imageData is null when the fragment has no arguments or the key is missing.
        binding.image.loadImage(imageData = arguments?.getString("UPLOADED_IMAGE_KEY"))
    }
}
