/*
 * Shows an original image beside its processed result, backed by the fragment-scoped CompareState
 * view model. onPreCreate reads the edit mode from the arguments. It then either restores an
 * unsaved result from AppSettings into viewModel.result or launches LoadImageResultJob with the
 * argument strings. createBinding inflates the layout and builds a CompareBinding, failing if any
 * required view is absent. applyWindowStyle needs that binding already set: it wires the listeners
 * and re-emits a result that is already held, while onViewReady observes uiState.
 */
package app.imageresult

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.edit.state.EditMode
import app.settings.AppSettings
import app.swap.result.SwapResultBase
import app.ui.binding.CompareBinding
import binding.ViewBinding
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.domain.model.result.CompareImageResult
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import extensions.FlowHelper
import kotlinx.coroutines.launch
import listener.FragmentClickListener
import observe.FragmentFlows
import app.prerequisite.ViewFinder

class ImageResultFragment : SwapResultBase() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * onPreCreate, applyWindowStyle and onViewReady all use this, through result, resultFlow and
     * uiState.
     */
    val viewModel: CompareState by viewModels()

    /**
     * Stays TEMPLATE unless onPreCreate finds a usable EditMode under EDIT_MODE_KEY.
     */
    var editMode: EditMode = EditMode.TEMPLATE

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_image_result, container, false)
        val layout = view as ConstraintLayout
        // Tracks the view being looked up so a missing one can be reported by name.
        var id = R.id.frame_image_result_container
        // Each lookup runs only if the previous one succeeded. For example, with the compare image
        // found but the origin image missing, id is image_image_result_origin when control reaches
        // the throw below.
        if (ViewFinder.findChildViewById(id, view) as MaterialCardView? != null) {
            id = R.id.frame_image_result_watermark_container
            val watermarkContainer = ViewFinder.findChildViewById(id, view) as FrameLayout?
            if (watermarkContainer != null) {
                id = R.id.image_image_result_compare
                val compareImage = ViewFinder.findChildViewById(id, view) as AppCompatImageView?
                if (compareImage != null) {
                    id = R.id.image_image_result_origin
                    val originImage = ViewFinder.findChildViewById(id, view) as AppCompatImageView?
                    if (originImage != null) {
                        id = R.id.image_image_result_result
                        val resultImage = ViewFinder.findChildViewById(id, view) as AppCompatImageView?
                        if (resultImage != null) {
                            id = R.id.image_image_result_watermark_close
                            val watermarkClose = ViewFinder.findChildViewById(id, view) as AppCompatImageView?
                            if (watermarkClose != null) {
                                id = R.id.shimmer_image_result
                                val shimmer = ViewFinder.findChildViewById(id, view) as ShimmerFrameLayout?
                                if (shimmer != null) {
                                    // Reached only when all seven lookups returned views; the
                                    // inflated root is passed as both of the first two arguments.
                                    return CompareBinding(
                                        layout,
                                        layout,
                                        watermarkContainer,
                                        compareImage,
                                        originImage,
                                        resultImage,
                                        watermarkClose,
                                        shimmer,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        // The non-null assertion throws if binding is still null, so this must run after
        // createBinding's result has been set.
        val currentBinding = binding!! as CompareBinding
        currentBinding.imageImageResultCompare.setOnTouchListener(CompareTouchListener(this, currentBinding))
        currentBinding.imageImageResultWatermarkClose.setOnClickListener(FragmentClickListener(this, 8))
        val value = viewModel
        val result = value.result
        // Only a result already held, such as one restored from AppSettings in onPreCreate, is
        // pushed to resultFlow as a success; with none, nothing is emitted here.
        if (result != null) {
            FlowHelper.emitSuccess(value.resultFlow, result)
        }
    }

    override fun onPreCreate() {
        val bundle = arguments
        editMode = if (bundle != null) {
            // API 33 and above use the typed lookup; older versions use the untyped one with a
            // safe cast, so a value of another type becomes null.
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("EDIT_MODE_KEY", EditMode::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("EDIT_MODE_KEY") as? EditMode
            }
            // A missing key or a null value falls back to TEMPLATE.
            serializable as EditMode? ?: EditMode.TEMPLATE
        } else {
            EditMode.TEMPLATE
        }

        // Null arguments or a missing flag both count as false and lead to the loading branch.
        if (arguments?.getBoolean("IS_UNSAVED_KEY", false) == true) {
            // No load job is launched on this path; a stored value that is not a
            // CompareImageResult makes this cast throw.
            viewModel.result = AppSettings.instance[AppSettings.unsavedImageData] as CompareImageResult?
        } else {
            val originUri = arguments?.getString("ORIGIN_URI_KEY", null)
            val originImage = arguments?.getString("ORIGIN_IMAGE_KEY", null)
            val originPath = arguments?.getString("ORIGIN_PATH_KEY", null)
            val resultUrl = arguments?.getString("RESULT_URL_KEY", null)
            val resultPath = arguments?.getString("RESULT_PATH_KEY", null)
            val value = viewModel
            // The job runs in the view model's scope, so it is bound to the view model's lifetime.
            // Its arguments follow the constructor's order (path before image), not the order read
            // above, and any missing one stays null.
            value.viewModelScope.launch(
                block = LoadImageResultJob(
                    originUri,
                    originPath,
                    originImage,
                    resultPath,
                    resultUrl,
                    "image_origin.jpg",
                    "image_result.jpg",
                    value,
                ),
            )
        }
    }

    override fun onViewReady() {
        val value = viewModel
        FragmentFlows.observe(this, value.uiState, ResultStateCollector(this, null))
    }

}
