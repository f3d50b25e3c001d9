package com.evvemex.ai.swap.magic.photo.edit.presentation.face.detect

import analytics.AnalyticsEvent
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.BaseFragment
import button.ButtonType
import com.veltelix.ads.NativeAdView
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.detect.DetectResult
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.face.LocateFaceImageView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton
import com.facebook.applinks.b_2
import app.ui.binding.FaceDetectBinding
import app.edit.state.EditMode
import extensions.bounce
import extensions.dimenPixelSize
import extensions.hideGone
import extensions.loadImage
import facedetect.FaceDetectMode
import facedetect.FaceDetectViewModel
import facedetect.FaceItem
import java.io.Serializable
import kotlinx.coroutines.launch
import app.prerequisite.f_2

class FaceDetectFragment : BaseFragment<FaceDetectBinding>() {

    private val viewModel by viewModels<FaceDetectViewModel>()

    var targetMode = FaceDetectMode.ADD_FACE
    var editMode = EditMode.TEMPLATE

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FaceDetectBinding {
        val view = inflater.inflate(R.layout.fragment_face_detect, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.action_bar_face_detect
        val actionBar = f_2.m(R.id.action_bar_face_detect, view) as ActionBarView?
        if (actionBar != null) {
            id = R.id.button_face_detect_add
            val addButton = f_2.m(R.id.button_face_detect_add, view) as FSTextButton?
            if (addButton != null) {
                id = R.id.image_face_detect_preview
                val preview = f_2.m(R.id.image_face_detect_preview, view) as LocateFaceImageView?
                if (preview != null) {
                    id = R.id.native_ad_face_detect
                    val nativeAd = f_2.m(R.id.native_ad_face_detect, view) as NativeAdView?
                    if (nativeAd != null) {
                        id = R.id.text_face_detect_description
                        val description = f_2.m(R.id.text_face_detect_description, view) as AppCompatTextView?
                        if (description != null) {
                            // The layout root must be a LinearLayoutCompat, or this cast throws
                            // ClassCastException.
                            return FaceDetectBinding(view as LinearLayoutCompat, actionBar, addButton, preview, nativeAd, description)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()

        binding.imageFaceDetectPreview.loadImage(
            imageData = viewModel.imageUri,
            cornerPx = R.dimen.dimen_16.dimenPixelSize()
        )
        binding.imageFaceDetectPreview.maxSelectedFaces = viewModel.maxSelectedFaces

        binding.buttonFaceDetectAdd.textAction.text = when (targetMode) {
            FaceDetectMode.ADD_FACE -> getString(R.string.face_detect_add_face)
            FaceDetectMode.UPLOAD_IMAGE -> getString(R.string.face_detect_add_photo)
        }

        b_2.O(binding.nativeAdFaceDetect, "native_slt_face")

        binding.actionBarFaceDetect.apply {
            imageLeft.setOnClickListener {
                evictDialogs()
                activity?.finish()
            }
            textPremium.setOnClickListener {
                evictDialogs()
                navigateOnMain(SetupFragment())
            }
        }

        binding.imageFaceDetectPreview.setOnFaceClickListener { index, selected ->
            viewModel.faces?.get(index)?.selected = selected
            val selectedFaces = viewModel.selectedFaces()
            val confirmEnabled = !selectedFaces.isNullOrEmpty()
            setConfirmEnabled(confirmEnabled)
        }

        binding.buttonFaceDetectAdd.setOnClickListener {
            evictDialogs()
            val selectedFaces = viewModel.selectedFaces()
            // A null selection is sent as an empty list, so the event always carries a list.
            viewModel.uiEvent(FaceDetectUiEvent.Callback(selectedRects = selectedFaces?.map { it.rect }.orEmpty()))
        }

        val selectedFaces = viewModel.selectedFaces()
        val confirmEnabled = !selectedFaces.isNullOrEmpty()
        setConfirmEnabled(confirmEnabled)

        // Faces already held by the view model are shown at once and the description hidden; with
        // none yet, showDialog runs instead.
        if (!viewModel.faces.isNullOrEmpty()) {
            binding.textFaceDetectDescription.hideGone()
            binding.imageFaceDetectPreview.setFaces(viewModel.faces)
        } else {
            showDialog()
        }

        // Back does what the back arrow does: dialogs are evicted and the host activity finished,
        // instead of a default back step.
        addBackCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                evictDialogs()
                activity?.finish()
            }

        })
    }

    override fun onViewReady() {
        collectFlow(flow = viewModel.facesFlow, collector = ::facesFlowCollector)
        collectFlow(flow = viewModel.uiEventFlow, collector = ::uiEventFlowCollector)
    }

    override fun onDebugReady() {
        binding.actionBarFaceDetect.textPremium.bounce()
    }

    override fun onPreCreate() {
        viewModel.imageUri = arguments?.getString("IMAGE_URI_KEY")
        val faceDetectViewModel = viewModel
        // Detection runs in viewModelScope, so it is not cancelled with the view; its results
        // arrive through facesFlow, collected in onViewReady.
        faceDetectViewModel.viewModelScope.launch {
            faceDetectViewModel.detectFaces(0.1f)
        }
        val targetBundle = arguments
        targetMode = if (targetBundle != null) {
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                com.applovin.adview.a_2.C(targetBundle)
            } else {
                targetBundle.getSerializable("TARGET_MODE_KEY") as? FaceDetectMode
            }
            serializable as FaceDetectMode? ?: FaceDetectMode.ADD_FACE
        } else {
            FaceDetectMode.ADD_FACE
        }
        val editBundle = arguments
        editMode = if (editBundle != null) {
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                com.applovin.adview.a_2.u(editBundle)
            } else {
                editBundle.getSerializable("EDIT_MODE_KEY") as? EditMode
            }
            serializable as EditMode? ?: EditMode.TEMPLATE
        } else {
            EditMode.TEMPLATE
        }
        // Upload mode lets only one face be selected; the limit reaches the preview in
        // applyWindowStyle.
        if (targetMode == FaceDetectMode.UPLOAD_IMAGE) {
            viewModel.maxSelectedFaces = 1
        }
    }

    // Scales the detected boxes to the preview size and preselects the largest face
    private fun facesFlowCollector(result: DetectResult?) {
        // Without a source size the boxes cannot be scaled, so the result is ignored and earlier
        // faces stay.
        if (result == null || result.srcWidth == null || result.srcHeight == null) {
            return
        }
        // A null or empty box list also returns early, leaving faces and the button unchanged.
        val faces = result.boundingBoxes?.takeIf { it.isNotEmpty() } ?: return
        faces.map { face ->
            viewModel.scaleX = binding.imageFaceDetectPreview.width.toFloat() / result.srcWidth!!
            viewModel.scaleY = binding.imageFaceDetectPreview.height.toFloat() / result.srcHeight!!
            Rect().apply {
                // toInt truncates toward zero, so a left of 201 at scale 0.5 becomes 100, not 101.
                left = (face.left * viewModel.scaleX).toInt()
                top = (face.top * viewModel.scaleY).toInt()
                right = (face.right * viewModel.scaleX).toInt()
                bottom = (face.bottom * viewModel.scaleY).toInt()
            }
        }.mapIndexed { index, rect ->
            FaceItem(
                selected = false,
                index = index,
                rect = rect
            )
        }.also { faceItems ->
            viewModel.faces = faceItems
        }
        // The face with the largest box area is preselected; on a tie maxByOrNull keeps the first
        // one.
        viewModel.faces?.maxByOrNull { it.rect.width() * it.rect.height() }?.selected = true
        binding.imageFaceDetectPreview.setFaces(viewModel.faces)
        setConfirmEnabled(!viewModel.selectedFaces().isNullOrEmpty())
    }

    private fun uiEventFlowCollector(event: FaceDetectUiEvent) {
        when (event) {
            is FaceDetectUiEvent.Callback -> {
                val fragmentResult = FaceDetectFragmentResult(rect = event.selectedRects)
                when (targetMode) {
                    FaceDetectMode.ADD_FACE -> {
                        // In ADD_FACE mode the selected boxes go back through the activity, which
                        // then closes.
                        activity?.setCommunication(fragmentResult)
                        activity?.finish()
                    }
                    FaceDetectMode.UPLOAD_IMAGE -> {
                        // Rect equality compares coordinates, so this keeps the faces whose box
                        // matches a selected one; the list is empty when none are selected.
                        val faces = viewModel.faces.orEmpty().mapNotNull { face ->
                            event.selectedRects.find { it == face.rect }
                        }
                        viewModel.hasFaces = faces.isNotEmpty()
                        if (viewModel.hasFaces) {
                            when (editMode) {
                                EditMode.TEMPLATE -> {
                                    b_2.R(this, AnalyticsEvent.UPLOAD_TEMPLATE, null)
                                }
                                EditMode.QUICK -> {
                                    b_2.R(this, AnalyticsEvent.UPLOAD_SU, null)
                                }
                            }
                            // The screen is replaced by a new instance in ADD_FACE mode for the
                            // same image and edit mode; its own onPreCreate starts detection
                            // again.
                            navigateOnMain {
                                val target = FaceDetectFragment()
                                target.arguments = bundleOf(
                                    "IMAGE_URI_KEY" to viewModel.imageUri,
                                    "TARGET_MODE_KEY" to FaceDetectMode.ADD_FACE,
                                    "EDIT_MODE_KEY" to editMode
                                )
                                replace(target)
                            }
                        } else {
                            showNoFaceAlertDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Disabling also makes the button unclickable and swaps in the gray icon; enabling restores
     * the primary style.
     */
    fun setConfirmEnabled(enabled: Boolean) {
        binding.buttonFaceDetectAdd.apply {
            if (enabled) {
                setClickable(true)
                type = ButtonType.PRIMARY_LARGE
                imageIcon.setImageResource(R.drawable.ic_face_square_white_corner_32)
            } else {
                setClickable(false)
                type = ButtonType.DISABLE_LARGE
                imageIcon.setImageResource(R.drawable.ic_face_square_gray_corner_32)
            }
        }
    }
}
