/*
 * Lets the user pick faces detected in a photo and passes that choice on. onPreCreate stores the
 * image URI in the view model, starts detection and reads the target and edit modes. Detection
 * results arrive on facesFlow, are scaled from source pixels to the preview's size and become
 * selectable FaceItems, with the largest one preselected. Taps on the preview update each item's
 * selected flag and the confirm button's state, and confirming emits a Callback event on
 * uiEventFlow. In ADD_FACE mode the chosen faces are cropped and delivered to an Edit screen; in
 * UPLOAD_IMAGE mode this screen is reopened in ADD_FACE mode for the same photo.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.face.detect

import analytics.AnalyticsEvent
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.facedetect.FaceDialogCallback
import app.settings.AppSettings
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.local.LocalFace
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.local.LocalFacesData
import dialogs.ViewTags
import navhost.NavHelper
import app.ui.BaseFragment
import buttons.ButtonType
import com.veltelix.ads.NativeAdView
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.detect.DetectResult
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.face.LocateFaceImageView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton
import app.ui.binding.FaceDetectBinding
import app.edit.state.EditMode
import extensions.bounce
import extensions.dimenPixelSize
import extensions.hide as hideGone
import extensions.loadImage
import ui.TargetMode as FaceDetectMode
import facedetect.FaceDetectViewModel
import model.FaceItem
import java.io.Serializable
import kotlinx.coroutines.launch
import app.prerequisite.ViewFinder
import app.ads.NativeLayoutListener
import app.ui.ScreenHelpers

class FaceDetectFragment : BaseFragment<FaceDetectBinding>() {

    /**
     * The view model holds the image URI, the detected faces and the scale factors, so the
     * collectors and click listeners share that state through it rather than through fields of the
     * fragment.
     */
    private val viewModel by viewModels<FaceDetectViewModel>()

    /**
     * Set in onPreCreate; it picks the confirm label, the selection limit and what confirming
     * does.
     */
    @JvmField
    var targetMode = FaceDetectMode.ADD_FACE
    @JvmField
    var editMode = EditMode.TEMPLATE

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FaceDetectBinding {
        val view = inflater.inflate(R.layout.fragment_face_detect, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.action_bar_face_detect
        val actionBar = ViewFinder.findChildViewById(R.id.action_bar_face_detect, view) as ActionBarView?
        if (actionBar != null) {
            id = R.id.button_face_detect_add
            val addButton = ViewFinder.findChildViewById(R.id.button_face_detect_add, view) as FSTextButton?
            if (addButton != null) {
                id = R.id.image_face_detect_preview
                val preview = ViewFinder.findChildViewById(R.id.image_face_detect_preview, view) as LocateFaceImageView?
                if (preview != null) {
                    id = R.id.native_ad_face_detect
                    val nativeAd = ViewFinder.findChildViewById(R.id.native_ad_face_detect, view) as NativeAdView?
                    if (nativeAd != null) {
                        id = R.id.text_face_detect_description
                        val description = ViewFinder.findChildViewById(R.id.text_face_detect_description, view) as AppCompatTextView?
                        if (description != null) {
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
        // In UPLOAD_IMAGE mode onPreCreate has already set this limit to 1 by the time it is
        // copied to the preview here.
        binding.imageFaceDetectPreview.maxSelectedFaces = viewModel.maxSelectedFaces

        binding.buttonFaceDetectAdd.textAction.text = when (targetMode) {
            FaceDetectMode.ADD_FACE -> getString(R.string.face_detect_add_face)
            FaceDetectMode.UPLOAD_IMAGE -> getString(R.string.face_detect_add_photo)
        }

        ScreenHelpers.loadNativeAd(binding.nativeAdFaceDetect, "native_slt_face")

        binding.actionBarFaceDetect.apply {
            // Any open dialog is dismissed before leaving, as in the premium, confirm and back
            // handlers.
            imageLeft.setOnClickListener {
                dismissDialog()
                handleBackPressed()
            }
            textPremium.setOnClickListener {
                dismissDialog()
                BaseFragment.navigateTo(this@FaceDetectFragment, R.id.iapFragment, null, 0)
            }
        }

        // The listener passes the ids of the faces now selected; each item's flag is rewritten
        // from that set, so a null set deselects every face and leaves confirm disabled.
        binding.imageFaceDetectPreview.setOnFaceClickListener { ids ->
            viewModel.faces?.forEach { it.selected = ids?.contains(it.id) == true }
            val selectedFaces = viewModel.selectedFaces()
            val confirmEnabled = !selectedFaces.isNullOrEmpty()
            setConfirmEnabled(confirmEnabled)
        }

        binding.buttonFaceDetectAdd.setOnClickListener {
            dismissDialog()
            val selectedFaces = viewModel.selectedFaces()
            // With no selection the event carries an empty list rather than null.
            viewModel.uiEvent(FaceDetectUiEvent.Callback(selectedRects = selectedFaces?.map { it.rect }.orEmpty()))
        }

        // Sets the initial button state before any tap, from whatever selection the view model
        // already holds.
        val selectedFaces = viewModel.selectedFaces()
        val confirmEnabled = !selectedFaces.isNullOrEmpty()
        setConfirmEnabled(confirmEnabled)

        // Faces already in the view model are shown directly instead of waiting for detection;
        // otherwise showDialog runs, and dismissDialog in facesFlowCollector closes it once a
        // usable result arrives.
        if (!viewModel.faces.isNullOrEmpty()) {
            binding.textFaceDetectDescription.hideGone()
            binding.imageFaceDetectPreview.setFaces(viewModel.faces)
        } else {
            showDialog()
        }

        // Back does what the back arrow does: dialogs are dismissed and this screen is left.
        addBackCallback {
            dismissDialog()
            BaseFragment.refreshHost(this, null, 1)
        }
    }

    override fun onViewReady() {
        // Both flows are collected from here; each emitted item is cast to the type its collector
        // takes.
        collectFlow(this, viewModel.facesFlow, suspend { result: Any? -> facesFlowCollector(result as DetectResult?) } as Function2<*, *, *>)
        collectFlow(this, viewModel.uiEventFlow, suspend { event: Any? -> uiEventFlowCollector(event as FaceDetectUiEvent) } as Function2<*, *, *>)
    }

    override fun onDebugReady() {
        binding.actionBarFaceDetect.textPremium.bounce()
    }

    override fun onPreCreate() {
        viewModel.imageUri = arguments?.getString("IMAGE_URI_KEY")
        // Detection runs in the view model's scope, so it is not tied to this fragment's view; its
        // results come back through facesFlow, which onViewReady collects.
        viewModel.viewModelScope.launch {
            viewModel.detectFaces(0.1f)
        }
        val targetBundle = arguments
        targetMode = if (targetBundle != null) {
            // Same API 33 split as for the edit mode below; a missing or mistyped value falls back
            // to ADD_FACE.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                targetBundle.getSerializable("TARGET_MODE_KEY", FaceDetectMode::class.java)
            } else {
                targetBundle.getSerializable("TARGET_MODE_KEY") as? FaceDetectMode
            }
            serializable as FaceDetectMode? ?: FaceDetectMode.ADD_FACE
        } else {
            FaceDetectMode.ADD_FACE
        }
        val editBundle = arguments
        editMode = if (editBundle != null) {
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                editBundle.getSerializable("EDIT_MODE_KEY", EditMode::class.java)
            } else {
                editBundle.getSerializable("EDIT_MODE_KEY") as? EditMode
            }
            serializable as EditMode? ?: EditMode.TEMPLATE
        } else {
            EditMode.TEMPLATE
        }
        // Only one face can be selected when the photo is being uploaded.
        if (targetMode == FaceDetectMode.UPLOAD_IMAGE) {
            viewModel.maxSelectedFaces = 1
        }
    }

    // Scales the detected boxes to the preview size and preselects the largest face
    private fun facesFlowCollector(result: DetectResult?) {
        // A result without source dimensions cannot be scaled, so it is dropped and any open
        // dialog stays shown.
        if (result == null || result.srcWidth == null || result.srcHeight == null) {
            return
        }
        dismissDialog()
        // A photo without faces shows the no-face sheet; faces and the button stay unchanged.
        val faces = result.boundingBoxes?.takeIf { it.isNotEmpty() } ?: return showNoFaceAlertDialog()
        // Before the preview is laid out its size is 0: the boxes are scaled once it has one.
        val preview = binding.imageFaceDetectPreview
        if (preview.width == 0) {
            return preview.viewTreeObserver.addOnGlobalLayoutListener(NativeLayoutListener(this, result, preview))
        }
        // Each box edge is multiplied by the ratio of preview size to source size and truncated to
        // whole pixels; for example a 540 px wide preview over a 1080 px source gives scaleX 0.5,
        // so a left edge at 200 lands at 100. The ids given next are list positions, which the
        // preview reports back through its click listener.
        faces.map { face ->
            viewModel.scaleX = binding.imageFaceDetectPreview.width.toFloat() / result.srcWidth!!
            viewModel.scaleY = binding.imageFaceDetectPreview.height.toFloat() / result.srcHeight!!
            Rect().apply {
                left = (face.left * viewModel.scaleX).toInt()
                top = (face.top * viewModel.scaleY).toInt()
                right = (face.right * viewModel.scaleX).toInt()
                bottom = (face.bottom * viewModel.scaleY).toInt()
            }
        }.mapIndexed { index, rect ->
            FaceItem(
                selected = false,
                id = index,
                rect = rect
            )
        }.also { faceItems ->
            viewModel.faces = faceItems
        }
        // Preselects the box with the largest area; with equal areas the first one wins, since
        // maxByOrNull keeps the first maximum. For example, boxes of 40×50 and 60×30 give areas
        // 2000 and 1800, so the first is selected.
        viewModel.faces?.maxByOrNull { it.rect.width() * it.rect.height() }?.selected = true
        binding.imageFaceDetectPreview.setFaces(viewModel.faces)
        setConfirmEnabled(!viewModel.selectedFaces().isNullOrEmpty())
    }

    private fun uiEventFlowCollector(event: FaceDetectUiEvent) {
        when (event) {
            is FaceDetectUiEvent.Callback -> {
                // The rectangles are in the preview's scaled coordinates, as built in
                // facesFlowCollector.
                val fragmentResult = FaceDetectFragmentResult(rect = event.selectedRects)
                when (targetMode) {
                    FaceDetectMode.ADD_FACE -> {
                        // In ADD_FACE mode the selected faces are cropped and handed to Edit.
                        setCommunication(fragmentResult)
                    }
                    FaceDetectMode.UPLOAD_IMAGE -> {
                        // Keeps only the selected rectangles equal to a detected face's rectangle;
                        // Rect equality compares all four edges.
                        val faces = viewModel.faces.orEmpty().mapNotNull { face ->
                            event.selectedRects.find { it == face.rect }
                        }
                        viewModel.hasFaces = faces.isNotEmpty()
                        if (viewModel.hasFaces) {
                            when (editMode) {
                                EditMode.TEMPLATE -> {
                                    ScreenHelpers.logEvent(this, AnalyticsEvent.UPLOAD_TEMPLATE, null)
                                }
                                EditMode.UPLOADED_IMAGE -> {
                                    ScreenHelpers.logEvent(this, AnalyticsEvent.UPLOAD_SU, null)
                                }
                            }
                            // The same screen is opened again for the same photo in ADD_FACE mode,
                            // carrying the edit mode along, so the next confirm there goes through
                            // setCommunication.
                            BaseFragment.navigateAndRefresh(
                                this, R.id.faceDetectFragment, R.id.faceDetectFragment, bundleOf(
                                    "IMAGE_URI_KEY" to viewModel.imageUri,
                                    "TARGET_MODE_KEY" to FaceDetectMode.ADD_FACE,
                                    "EDIT_MODE_KEY" to editMode
                                ), 16
                            )
                        } else {
                            showNoFaceAlertDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Crops the confirmed faces and hands them on: back to the Edit screen that asked for a face,
     * where they lead its face list (stored under LOCAL_FACES_DATA), or, for an uploaded photo, on to
     * a new Edit screen in UPLOADED_IMAGE mode.
     */
    private fun setCommunication(result: FaceDetectFragmentResult) {
        lifecycleScope.launch {
            val cropResult = viewModel.cropFaces(result.rect)
            val navController = NavHelper.findController(requireActivity(), 0)
            // getBackStackEntry throws when no Edit destination is on the back stack, so
            // runCatching turns that into the choice between returning to Edit and opening a new
            // one.
            if (runCatching { navController.getBackStackEntry(R.id.editFragment) }.isSuccess) {
                // Paths are paired by position; if one list is longer, zip drops its extra
                // entries.
                val newFaces = cropResult.facePaths.orEmpty().zip(cropResult.faceWithBgPaths.orEmpty(), ::LocalFace)
                val stored = AppSettings.instance.get<LocalFacesData?>(AppSettings.localFacesData)?.faces.orEmpty()
                // The new faces go first, ahead of those already stored.
                AppSettings.instance.put(LocalFacesData(newFaces + stored), AppSettings.localFacesData)
                // The empty bundle only signals that the stored face list changed.
                parentFragmentManager.setFragmentResult("FACE_CROPPED_KEY", bundleOf())
                BaseFragment.refreshHost(this@FaceDetectFragment, R.id.editFragment, 0)
            } else {
                // With no Edit screen to return to, a new one is opened in UPLOADED_IMAGE mode
                // with the whole crop result as its argument.
                BaseFragment.navigateAndRefresh(
                    this@FaceDetectFragment, R.id.editFragment, R.id.galleryFragment, bundleOf(
                        "EDIT_MODE_KEY" to EditMode.UPLOADED_IMAGE,
                        "CROP_RESULT_KEY" to cropResult
                    ), 16
                )
            }
        }
    }

    /** Tells the user that the photo has no face; its button goes back to pick another one. */
    private fun showNoFaceAlertDialog() {
        val dialog = ViewTags()
        // Its button does the same as back does on this screen.
        dialog.callback = FaceDialogCallback(this, dialog) { BaseFragment.refreshHost(this, null, 1) }
        dialog.show(childFragmentManager, dialog.tag)
    }

    /**
     * Callers pass true only when at least one face is selected; clickability, button style and
     * icon all follow that one flag.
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

    companion object {
        // Run by NativeLayoutListener once the preview has its size.
        @JvmStatic
        fun updateFaces(fragment: FaceDetectFragment, result: DetectResult?) = fragment.facesFlowCollector(result)
    }
}
