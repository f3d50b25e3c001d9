/*
 * Runs the face-swap editing screen in one of two modes, TEMPLATE or UPLOADED_IMAGE, which
 * onPreCreate reads from the launch arguments while it seeds the fragment-scoped SwapViewModel
 * with template candidates or crop data. applyWindowStyle then logs a show event for the mode and
 * puts the mode's child fragment into the target container. It also wires the click and
 * fragment-result listeners and the face list, shows the remaining-swap counter and loads a native
 * ad. onSwapClick gates each swap. When AppSettings.isLoaded is set, the swap goes straight
 * through; otherwise it spends a free quota that AppSettings keeps as a count plus a window start
 * time. The swap then passes through an interstitial and requestSwap, which may show the camera
 * tips dialog first.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.edit

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics.IconPosition as AnalyticsSource
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.ui.BaseFragment
import com.veltelix.ads.NativeAdView
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.CropResult
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton
import app.settings.AppSettings
import app.settings.RemoteConfig as RemoteSettings
import app.ui.binding.EditBinding
import app.camera.CameraTipsDialog
import app.edit.state.EditClickListener
import app.edit.state.EditMode
import app.edit.state.FaceAdapter
import app.edit.state.FaceDemoItem
import app.edit.state.FaceItem
import app.edit.state.EditActionCallback
import app.edit.state.EditFragmentRef
import app.edit.state.EditNavigationAction
import app.edit.state.EditResultLambda
import app.edit.state.EditSetupCoroutine
import android.os.Bundle
import editor.SwapViewModel
import extensions.gone
import extensions.localization
import extensions.visible
import layout.ScaleType
import app.template.BaseTemplateHolder
import upload.EditStateHolder
import app.prerequisite.ViewFinder
import java.io.Serializable
import kotlin.math.max
import androidx.core.os.bundleOf
import app.ui.ScreenHelpers

class EditFragment : BaseFragment<EditBinding>() {

    /**
     * onPreCreate and the crop-result listener write this view model's inputs, and onViewReady
     * collects its itemsFlow.
     */
    val viewModel: SwapViewModel by viewModels()

    /**
     * Attached to collectionEditFaces, with its delegate set, in applyWindowStyle.
     */
    private val faceAdapter = FaceAdapter()

    /**
     * Falls back to TEMPLATE when the argument is missing or of another type. It chooses the child
     * fragment, the analytics events and whether onSwapClick runs the dress-up check.
     */
    @JvmField
    var editMode = EditMode.TEMPLATE

    /**
     * Lazy, so the child is only created when it is used. In UPLOADED_IMAGE mode the editMode
     * check in onSwapClick short-circuits, so value is not forced there.
     */
    @JvmField
    val templateFragment = lazy { EditNavigationAction(this, 4).invoke() as BaseTemplateHolder<*> }

    /**
     * Shown only in UPLOADED_IMAGE mode, and it gets the origin image URI as its arguments before
     * it is attached.
     */
    private val uploadedFragment by lazy { EditStateHolder() }

    /**
     * Free-swap quota, 0 when no swapLimit is configured. In that case getRemainingSwaps returns 0
     * and every swap made while AppSettings.isLoaded is false goes to iapFragment.
     */
    private val maxSwapTimes = RemoteSettings.swapLimit?.maxSwapTimes ?: 0
    /**
     * Quota window length in hours. The default of 24 equals 86,400,000 ms in getRemainingSwaps.
     */
    private val resetHours = RemoteSettings.swapLimit?.resetHours ?: 24

    /**
     * Copies the launch arguments into editMode and the view model. A null bundle leaves TEMPLATE
     * mode with null candidates and a null currentId.
     */
    override fun onPreCreate() {
        val arguments = this.arguments
        editMode = if (arguments != null) {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("EDIT_MODE_KEY", EditMode::class.java)
            } else {
                arguments.getSerializable("EDIT_MODE_KEY") as? EditMode
            }) ?: EditMode.TEMPLATE
        } else {
            EditMode.TEMPLATE
        }
        when (editMode) {
            EditMode.TEMPLATE -> {
                val templates = if (arguments != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Read as a plain Serializable and then cast unchecked to a list, so the
                        // element type is not checked here.
                        arguments.getSerializable("TEMPLATES_KEY", Serializable::class.java)
                    } else {
                        arguments.getSerializable("TEMPLATES_KEY")
                    }
                } else {
                    null
                }
                // currentId falls back to 0 when the key is absent and is null when there are no
                // arguments.
                @Suppress("UNCHECKED_CAST")
                viewModel.candidates = templates as List<Nothing>?
                viewModel.currentId = arguments?.getInt("SELECTED_TEMPLATE_ID_KEY", 0)
            }

            EditMode.UPLOADED_IMAGE -> {
                // Without arguments or a CropResult, the view model keeps its existing image and
                // face data, and the FACE_CROPPED_KEY listener can fill it later.
                if (arguments != null) {
                    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getSerializable("CROP_RESULT_KEY", CropResult::class.java)
                    } else {
                        arguments.getSerializable("CROP_RESULT_KEY") as? CropResult
                    }
                    result?.let {
                        viewModel.originImageUri = it.originImageUri
                        viewModel.faceWithBgPaths = it.faceWithBgPaths
                        viewModel.faceWithBgRects = it.faceWithBgRects
                    }
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): EditBinding {
        // Looks up the six required children in a fixed order and sets missingId before each
        // lookup, so the first null names that view. For example, if the swap button is absent,
        // the exception carries the resource name of button_edit_swap.
        val view = inflater.inflate(R.layout.fragment_edit, container, false)
        // Remembers which child view was not found for the error message
        var missingId = R.id.action_bar_edit
        val actionBarEdit = ViewFinder.findChildViewById(R.id.action_bar_edit, view) as ActionBarView?
        if (actionBarEdit != null) {
            missingId = R.id.button_edit_swap
            val buttonEditSwap = ViewFinder.findChildViewById(R.id.button_edit_swap, view) as FSTextButton?
            if (buttonEditSwap != null) {
                missingId = R.id.collection_edit_faces
                val collectionEditFaces =
                    ViewFinder.findChildViewById(R.id.collection_edit_faces, view) as CollectionView?
                if (collectionEditFaces != null) {
                    missingId = R.id.fragment_container_edit_target
                    val fragmentContainerEditTarget =
                        ViewFinder.findChildViewById(R.id.fragment_container_edit_target, view) as FragmentContainerView?
                    if (fragmentContainerEditTarget != null) {
                        missingId = R.id.native_ad_edit
                        val nativeAdEdit = ViewFinder.findChildViewById(R.id.native_ad_edit, view) as NativeAdView?
                        if (nativeAdEdit != null) {
                            missingId = R.id.text_edit_swap_remain
                            val textEditSwapRemain =
                                ViewFinder.findChildViewById(R.id.text_edit_swap_remain, view) as AppCompatTextView?
                            if (textEditSwapRemain != null) {
                                // Casts the root to LinearLayoutCompat, so the layout's root must
                                // be of that type.
                                return EditBinding(
                                    view as LinearLayoutCompat,
                                    actionBarEdit,
                                    buttonEditSwap,
                                    collectionEditFaces,
                                    fragmentContainerEditTarget,
                                    nativeAdEdit,
                                    textEditSwapRemain
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        when (editMode) {
            EditMode.TEMPLATE -> {
                ScreenHelpers.logEvent(this, AnalyticsEvent.EVENT_EDIT_MODEL_SHOW, null)
            }

            EditMode.UPLOADED_IMAGE -> {
                ScreenHelpers.logEvent(this, AnalyticsEvent.EVENT_EDIT_CROP_SHOW, null)
            }
        }
        // replace, not add, leaves at most one fragment in the container even when this runs
        // again.
        if (editMode == EditMode.TEMPLATE) {
            childFragmentManager
                .beginTransaction()
                .apply {
                    replace(binding.fragmentContainerEditTarget.id, templateFragment.value, null)
                    commit()
                }
        } else {
            // The arguments are set before the commit. originImageUri comes from onPreCreate or
            // from an earlier crop result.
            uploadedFragment.arguments = bundleOf(
                "UPLOADED_IMAGE_KEY" to viewModel.originImageUri,
            )
            childFragmentManager
                .beginTransaction()
                .apply {
                    replace(binding.fragmentContainerEditTarget.id, uploadedFragment, null)
                    commit()
                }
        }
        // All three views share EditClickListener and differ only in the index passed to it.
        binding.actionBarEdit.textPremium.setOnClickListener(EditClickListener(this, 0))
        binding.actionBarEdit.imageLeft.setOnClickListener(EditClickListener(this, 1))
        binding.buttonEditSwap.setOnClickListener(EditClickListener(this, 2))

        faceAdapter.delegate = EditFragmentRef(this)
        binding.collectionEditFaces.adapter = faceAdapter
        binding.collectionEditFaces.applyLayoutMode(ScaleType.HORIZONTAL)

        // Each crop result replaces the view model's image and face data. A bundle without a
        // CropResult returns early, after EditResultLambda has already run.
        setFragmentResultListener("FACE_CROPPED_KEY") { _, bundle ->
            EditResultLambda(this, 0).onFragmentResult(bundle, "FACE_CROPPED_KEY")
            val result = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("CROP_RESULT_KEY", CropResult::class.java)
            } else {
                bundle.getSerializable("CROP_RESULT_KEY") as? CropResult
            }) ?: return@setFragmentResultListener
            viewModel.originImageUri = result.originImageUri
            viewModel.faceWithBgPaths = result.faceWithBgPaths
            viewModel.faceWithBgRects = result.faceWithBgRects
        }
        val textSwapRemain: TextView = binding.textEditSwapRemain
        // The counter stays hidden while more than half the quota is left. With maxSwapTimes 5, 5
        // / 2 is 2 in integer division, so the text appears once 2 or fewer swaps remain.
        if (getRemainingSwaps() > maxSwapTimes / 2) {
            textSwapRemain.gone()
        } else {
            textSwapRemain.visible()
            textSwapRemain.text = getRemainText()
        }
        ScreenHelpers.loadNativeAd(binding.nativeAdEdit, "native_edit")

        // Sets isActivated back to true on the swap button, which the startSwapFull callback set
        // to false.
        setFragmentResultListener("SWAP_ERROR_KEY") { _, _ ->
            binding.buttonEditSwap.isActivated = true
            EditResultLambda(this, 1).onFragmentResult(Bundle.EMPTY, "SWAP_ERROR_KEY")
        }
        // System back takes the same path as onActionBarBackClick.
        addBackCallback {
            onActionBarBackClick()
        }
    }

    override fun onViewReady() {
        // Runs the EditSetupCoroutine block for each emission of itemsFlow, using
        // BaseFragment.collectFlow.
        BaseFragment.collectFlow(this, viewModel.itemsFlow, EditSetupCoroutine(this, null))
    }

    override fun onDebugReady() {
        binding.actionBarEdit.textPremium.gone()
        binding.textEditSwapRemain.gone()
        binding.nativeAdEdit.gone()
    }

    fun onActionBarBackClick() {
        BaseFragment.refreshHost(this, null, 4)
    }

    /**
     * With AppSettings.isLoaded, the quota is neither checked nor spent. Otherwise a swap needs at
     * least one remaining and, in TEMPLATE mode, a template whose hasDressUp is not true; a null
     * template also passes.
     */
    fun onSwapClick() {
        val preferences = AppSettings.instance
        if (AppSettings.isLoaded) {
            startSwapFull()
            return
        }
        if (getRemainingSwaps() > 0 &&
            (editMode != EditMode.TEMPLATE || templateFragment.value.template?.hasDressUp != true)
        ) {
            // swapLastTime marks the start of the quota window. It is stamped only when no count
            // is stored or the count is 0, so only the first swap of a window sets it. For
            // example, the step from 0 to 1 stamps the time, and the step from 1 to 2 leaves it
            // alone.
            val swapCountKey = AppSettings.swapCount
            if (preferences.get<Any?>(swapCountKey) != null) {
                val swapCount: Int? = preferences.get(swapCountKey)
                if (swapCount != null && swapCount == 0) {
                    preferences.put(System.currentTimeMillis(), AppSettings.swapLastTime)
                }
            } else {
                preferences.put(System.currentTimeMillis(), AppSettings.swapLastTime)
            }
            // The count is raised before startSwapFull runs, so a swap that stops at the ad or at
            // the tips dialog has already used its quota.
            val swapCount: Int? = preferences.get(swapCountKey)
            preferences.put((swapCount ?: 0) + 1, swapCountKey)
            binding.textEditSwapRemain.text = getRemainText()

            startSwapFull()
            return
        }
        // Reached when no quota is left or the template has dress-up. It opens iapFragment with
        // MAGIC_SWAP as the source position.
        BaseFragment.navigateTo(
            this, R.id.iapFragment,
            bundleOf(
                "FROM_POSITION_KEY" to AnalyticsSource.MAGIC_SWAP
            ), 12
        )
    }

    private fun startSwapFull() {
        // Shows the interstitial first, then requestSwap. The final action sets the swap button's
        // isActivated to false and then invokes EditNavigationAction.
        ScreenHelpers.showInterstitial(this, "full_swap") {
            requestSwap {
                binding.buttonEditSwap.isActivated = false
                EditNavigationAction(this, 1).invoke()
            }
        }
    }

    fun requestSwap(callback: () -> Any) {
        val preferences = AppSettings.instance
        val isAccepted: Boolean? = preferences.get(AppSettings.cameraTipsAccepted)
        // The tips dialog appears on every swap until cameraTipsAccepted is stored as true. The
        // swap only starts from the dialog's onFinish.
        if (isAccepted == true) {
            callback.invoke()
        } else {
            // firstShowTip is logged as stored (null, true or false) and is then set to false if
            // it was true, so only the first dialog logs true.
            val firstShowKey = AppSettings.firstShowTip
            val isFirstOpen: Boolean? = preferences.get(firstShowKey)
            if (editMode == EditMode.TEMPLATE) {
                ScreenHelpers.logEvent(
                    this,
                    AnalyticsEvent.EVENT_SHOW_POP_UP_DISCLAIMER_IN_MODEL_DETAIL_SCREEN,
                    hashMapOf<AnalyticsParam, Any?>(AnalyticsParam.EVENT_JSON_PARAM_IS_FIRST_TIME to isFirstOpen)
                )
            }
            if (isFirstOpen == true) {
                preferences.put(false, firstShowKey)
            }
            // Shown through childFragmentManager, so the dialog belongs to this fragment. The swap
            // continues through EditActionCallback.
            val dialog = CameraTipsDialog()
            dialog.callback = EditActionCallback(this, dialog, callback)
            dialog.show(childFragmentManager, dialog.tag)
        }
    }

    fun logEditEvent(item: FaceItem?) {
        // A demo face is named by the last path segment of its URL without the extension, so
        // ".../faces/smile.png" gives "smile". A null imageUrl gives a null name.
        val params = if (item is FaceDemoItem) {
            hashMapOf<AnalyticsParam, Any?>(
                AnalyticsParam.EVENT_PARAM_IS_DEMO_FACE to true,
                AnalyticsParam.EVENT_PARAM_FACE_NAME to item.imageUrl?.substringAfterLast("/")?.substringBeforeLast(".")
            )
        } else {
            hashMapOf<AnalyticsParam, Any?>(AnalyticsParam.EVENT_PARAM_IS_DEMO_FACE to false)
        }
        when (editMode) {
            EditMode.TEMPLATE -> {
                ScreenHelpers.logEvent(this, AnalyticsEvent.EVENT_EDIT_MODEL_FACE_CLICK, params)
            }

            EditMode.UPLOADED_IMAGE -> {
                ScreenHelpers.logEvent(this, AnalyticsEvent.EVENT_EDIT_CROP_FACE_CLICK, params)
            }
        }
    }

    /** The swap-error sheet was confirmed: the swap button is usable again. */
    fun onSwapErrorDismissed() {
        binding.buttonEditSwap.isActivated = true
    }

    /**
     * With 3 left of 5, this gives the first localized piece, "3/5", then the second piece.
     */
    fun getRemainText(): String {
        val resSwap1 = localization(R.string.edit_remain_swap_1)
        val resSwap2 = localization(R.string.edit_remain_swap_2)
        return "$resSwap1 ${getRemainingSwaps()}/$maxSwapTimes $resSwap2"
    }

    /**
     * This read also writes. Once the window start is at least resetHours old, the count goes to
     * 0, the start is cleared and the full quota is returned. For example, with 24 hours and a
     * stamp 25 hours old, 90,000,000 ≥ 86,400,000 ms triggers the reset.
     */
    fun getRemainingSwaps(): Int {
        val preferences = AppSettings.instance
        val firstSwapTimeKey = AppSettings.swapLastTime
        val firstSwapTime: Long? = preferences.get(firstSwapTimeKey)
        if (firstSwapTime != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val storedTime: Long = preferences.get(firstSwapTimeKey)!!
            // The swap counter restarts once the reset period has passed
            if (currentTimeMillis - storedTime >= resetHours * 3600000) {
                preferences.put(0, AppSettings.swapCount)
                preferences.put(null, firstSwapTimeKey)
                return maxSwapTimes
            }
        }
        val swapCount: Int? = preferences.get(AppSettings.swapCount)
        // The result never drops below 0, even if the stored count is above maxSwapTimes.
        return max(maxSwapTimes - (swapCount ?: 0), 0)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Runs the action once the camera tips are accepted (Java callers' form). */
        @JvmStatic
        fun requestSwap(fragment: EditFragment, action: () -> Any) = fragment.requestSwap(action)

        /**
         * Static form of logEditEvent for Java callers.
         */
        @JvmStatic
        fun logEditEvent(fragment: EditFragment, item: FaceItem?) = fragment.logEditEvent(item)
    }
}
