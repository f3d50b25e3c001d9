/*
 * Shows the saved result of an edit and offers a way to share the app. onPreCreate reads the image
 * URI and edit mode from the fragment arguments, falling back to an empty URI and TEMPLATE.
 * applyWindowStyle then uses both: it logs an analytics event chosen by the mode, loads the image
 * with rounded corners, fills the native ad slot and wires the buttons. createBinding builds the
 * view binding from the inflated layout and stops with an exception if a required child view is
 * absent.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.edit.saved

import analytics.AnalyticsEvent
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.BaseFragment
import com.veltelix.ads.NativeAdView
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton
import app.ui.binding.ImageSavedBinding
import app.edit.state.EditMode
import extensions.bounce
import extensions.dimenPixelSize
import extensions.loadImage
import java.io.Serializable
import app.prerequisite.ViewFinder
import app.ui.share.ShareClickListener
import app.ui.ScreenHelpers

class ImageSavedFragment : BaseFragment<ImageSavedBinding>() {

    @JvmField
    var imageUri: String = ""

    @JvmField
    var editMode = EditMode.TEMPLATE

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageSavedBinding {
        val view = inflater.inflate(R.layout.fragment_image_saved, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.action_bar_image_saved
        val actionBar = ViewFinder.findChildViewById(R.id.action_bar_image_saved, view) as ActionBarView?
        if (actionBar != null) {
            id = R.id.button_image_saved_share
            val shareButton = ViewFinder.findChildViewById(R.id.button_image_saved_share, view) as FSTextButton?
            if (shareButton != null) {
                id = R.id.image_image_saved_result
                val resultImage = ViewFinder.findChildViewById(R.id.image_image_saved_result, view) as AppCompatImageView?
                if (resultImage != null) {
                    id = R.id.native_ad_image_saved
                    val nativeAd = ViewFinder.findChildViewById(R.id.native_ad_image_saved, view) as NativeAdView?
                    if (nativeAd != null) {
                        return ImageSavedBinding(view as LinearLayoutCompat, actionBar, shareButton, resultImage, nativeAd)
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; for example, if the share
        // button is absent, id still holds button_image_saved_share and that resource name goes
        // into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()

        // Each EditMode value gets its own analytics event; the when covers both modes, so adding
        // a mode means adding a branch here.
        when (editMode) {
            EditMode.TEMPLATE -> {
                ScreenHelpers.logEvent(this, AnalyticsEvent.IMAGE_SAVED_TEMPLATE, null)
            }

            EditMode.UPLOADED_IMAGE -> {
                ScreenHelpers.logEvent(this, AnalyticsEvent.IMAGE_SAVED_QUICK, null)
            }
        }

        binding.imageImageSavedResult.loadImage(
            imageData = imageUri,
            cornerPx = R.dimen.dimen_16.dimenPixelSize()
        )

        ScreenHelpers.loadNativeAd(binding.nativeAdImageSaved, "native_saved")

        binding.actionBarImageSaved.apply {
            // The back arrow closes the whole hosting activity rather than popping just this
            // screen.
            imageLeft.setOnClickListener {
                activity?.finish()
            }
            textPremium.setOnClickListener(ShareClickListener(this@ImageSavedFragment, 1))
        }

        binding.buttonImageSavedShare.setOnClickListener {
            // The share sheet carries plain text: the app's store listing address, built from this
            // app's package name.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + activity?.packageName
                )
                type = "text/plain"
            }
            //Use createChooser to display a chooser dialog
            val shareIntent: Intent = Intent.createChooser(
                sendIntent,
                getString(R.string.app_name)
            )

            startActivity(shareIntent)
        }
    }

    override fun onDebugReady() {
        binding.actionBarImageSaved.textPremium.bounce()
    }

    override fun onPreCreate() {
        // A missing URI becomes an empty string, which is what applyWindowStyle then passes to
        // loadImage.
        imageUri = arguments?.getString("IMAGE_URI_KEY") ?: ""
        val bundle = arguments
        editMode = if (bundle != null) {
            // From API 33 the typed getSerializable overload is used; older versions use the
            // untyped call and a safe cast, so a value of another type becomes null.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("EDIT_MODE_KEY", EditMode::class.java)
            } else {
                bundle.getSerializable("EDIT_MODE_KEY") as? EditMode
            }
            // A missing key, a value of the wrong type or absent arguments all fall back to
            // TEMPLATE.
            serializable as EditMode? ?: EditMode.TEMPLATE
        } else {
            EditMode.TEMPLATE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
