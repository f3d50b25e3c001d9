/*
 * Shows a loading screen while SwapLoadingViewModel runs a swap, and shows the swap's progress.
 * onPreCreate reads the edit mode and its inputs from the arguments into the view model. It then
 * starts a load job and a progress job, once per view model. createBinding checks the layout's
 * required views, and applyWindowStyle wires up cancel, the animation, the ad and back handling.
 * onViewReady collects the progress and error flows, and cancel and back both go through the same
 * SwitchLambda call.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.edit.loading

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.BaseFragment
import androidx.viewbinding.ViewBinding
import binding.ScreenBinding
import com.airbnb.lottie.LottieAnimationView
import com.veltelix.ads.NativeAdView
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.CropResult
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.ui.binding.DialogSwapLoadingBinding
import app.edit.state.EditMode
import kotlinx.coroutines.launch
import app.dispatch.SwitchLambda
import app.player.ui.ClickDispatcher
import loading.ErrorCollector
import loading.LoadEditModeAction
import loading.ProgressCollector
import loading.ProgressUpdater
import loading.SwapLoadingViewModel
import screens.ScreenTag
import app.prerequisite.ViewFinder
import java.io.Serializable
import app.ui.ScreenHelpers

/**
 * Swap loading dialog.
 */
class SwapLoadingFragment : BaseFragment<ViewBinding>() {

    /**
     * These are the argument keys read in onPreCreate; the edit mode is read from the literal
     * EDIT_MODE_KEY, which is not defined here.
     */
    companion object {
        private const val TEMPLATES_KEY = "TEMPLATES_KEY"
        private const val SELECTED_TEMPLATE_ID_KEY = "SELECTED_TEMPLATE_ID_KEY"
        private const val SELECTED_FACE_ID_KEY = "SELECTED_FACE_ID_KEY"
        private const val CROP_RESULT_KEY = "CROP_RESULT_KEY"
    }

    /**
     * viewModels() scopes this to the fragment, so it and its launched flag outlive view
     * recreation and configuration changes.
     */
    private val viewModel: SwapLoadingViewModel by viewModels()

    /**
     * editMode starts as TEMPLATE and is reset from the arguments in onPreCreate; it chooses which
     * inputs are loaded and which screen event is logged.
     */
    var editMode = EditMode.TEMPLATE

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding {
        val view = inflater.inflate(R.layout.dialog_swap_loading, container, false)
        // id always holds the view being looked up, so a failed lookup stops the checks and the
        // exception names that first missing view.
        var id = R.id.button_swap_loading_cancel
        val button = ViewFinder.findChildViewById<FSTextButton>(R.id.button_swap_loading_cancel, view)
        if (button != null) {
            id = R.id.lottie_animation_swap_loading
            val lottie = ViewFinder.findChildViewById<LottieAnimationView>(R.id.lottie_animation_swap_loading, view)
            if (lottie != null) {
                id = R.id.native_ad_swap_loading
                val nativeAd = ViewFinder.findChildViewById<NativeAdView>(R.id.native_ad_swap_loading, view)
                if (nativeAd != null) {
                    id = R.id.progress_swap_loading
                    val progress = ViewFinder.findChildViewById<LinearProgressIndicator>(R.id.progress_swap_loading, view)
                    if (progress != null) {
                        id = R.id.text_swap_loading_progress
                        val progressText =
                            ViewFinder.findChildViewById<AppCompatTextView>(R.id.text_swap_loading_progress, view)
                        if (progressText != null) {
                            id = R.id.text_swap_loading_title
                            // The title must be present for the binding to be built, but it is not
                            // passed into DialogSwapLoadingBinding.
                            if (ViewFinder.findChildViewById<AppCompatTextView>(R.id.text_swap_loading_title, view) != null) {
                                // The cast needs the layout root to be a ConstraintLayout; any
                                // other root throws ClassCastException.
                                return DialogSwapLoadingBinding(
                                    view as ConstraintLayout,
                                    button,
                                    lottie,
                                    nativeAd,
                                    progress,
                                    progressText
                                )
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
        // Modes other than TEMPLATE and UPLOADED_IMAGE log no screen event.
        when (editMode) {
            EditMode.TEMPLATE -> ScreenHelpers.logEvent(this, ScreenTag.TEMPLATE_LOADING, null)
            EditMode.UPLOADED_IMAGE -> ScreenHelpers.logEvent(this, ScreenTag.REPLACE_LOADING, null)
            else -> {}
        }
        (binding!! as DialogSwapLoadingBinding).run {
            buttonSwapLoadingCancel.setOnClickListener(ClickDispatcher(this@SwapLoadingFragment, 7))
            lottieAnimationSwapLoading.run {
                setAnimation("swap_loading.json")
                playAnimation()
            }
            ScreenHelpers.loadNativeAd(nativeAdSwapLoading, "native_loading")
        }
        addBackCallback(SwitchLambda(this, 9))
    }

    override fun onPreCreate() {
        val modeArgs = arguments
        editMode = if (modeArgs != null) {
            // Below API 33 the untyped call and safe cast turn an entry of the wrong type into
            // null, which then falls back to TEMPLATE.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                modeArgs.getSerializable("EDIT_MODE_KEY", EditMode::class.java)
            } else {
                modeArgs.getSerializable("EDIT_MODE_KEY") as? EditMode
            }
            mode ?: EditMode.TEMPLATE
        } else {
            EditMode.TEMPLATE
        }
        when (editMode) {
            EditMode.TEMPLATE -> {
                val templateArgs = arguments
                val templates = if (templateArgs != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        templateArgs.getSerializable(TEMPLATES_KEY, Serializable::class.java)
                    } else {
                        templateArgs.getSerializable(TEMPLATES_KEY)
                    }
                } else {
                    null
                }
                // The cast is unchecked: a missing entry gives null candidates, and the element
                // type is never verified here.
                @Suppress("UNCHECKED_CAST")
                val candidates = templates as List<Nothing>?
                viewModel.candidates = candidates
                // This is null when there are no arguments, and 0 when there are arguments but the
                // key is absent.
                viewModel.currentId = arguments?.getInt(SELECTED_TEMPLATE_ID_KEY, 0)
            }

            EditMode.UPLOADED_IMAGE -> {
                val cropArgs = arguments
                if (cropArgs != null) {
                    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        cropArgs.getSerializable(CROP_RESULT_KEY, CropResult::class.java)
                    } else {
                        cropArgs.getSerializable(CROP_RESULT_KEY) as? CropResult
                    }
                    // With no crop result, the view model's image fields keep their earlier
                    // values.
                    if (result != null) {
                        viewModel.originImageUri = result.originImageUri
                        viewModel.faceWithBgPaths = result.faceWithBgPaths
                        viewModel.faceWithBgRects = result.faceWithBgRects
                    }
                }
            }

            else -> {}
        }
        // The face index is 0 both when the key is absent and when there are no arguments.
        viewModel.selectIndex(arguments?.getInt(SELECTED_FACE_ID_KEY, 0) ?: 0)
        // onPreCreate can run again with the same view model, for example after a configuration
        // change. The fields above are re-read each time, but the launched flag keeps the load and
        // progress jobs from starting twice.
        if (viewModel.launched) return
        viewModel.launched = true
        // Both jobs run in viewModelScope, so they keep running while the view is recreated and
        // stop only when the view model is cleared.
        viewModel.viewModelScope.launch(block = LoadEditModeAction(editMode, viewModel, null))
        // Progress runs from 0 up to a random target between 90 and 99.
        val target = (90..99).random()
        viewModel.viewModelScope.launch(block = ProgressUpdater(0, target, viewModel, null))
    }

    override fun onViewReady() {
        BaseFragment.collectFlow(this, viewModel.progress, ProgressCollector(this, null))
        BaseFragment.collectFlow(this, viewModel.errorFlow, ErrorCollector(this, null))
    }

    /** Cancel: leaves the loading screen as the back key does. */
    fun handleBack() {
        SwitchLambda(this, 9).invoke()
    }
}
