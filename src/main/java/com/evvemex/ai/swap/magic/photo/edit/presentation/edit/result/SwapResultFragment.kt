/*
 * Hosts the result of a swap. onPreCreate copies the arguments into ResultViewModel.
 * applyWindowStyle builds one child result fragment, image or video depending on
 * viewModel.autoSave, and attaches it to the content container each time the view is created.
 * After each view creation the save button starts disabled and resourceReady starts false.
 * saveResult launches an image or video save in viewModelScope only once resourceReady is true,
 * passing a watermark layout unless AppSettings.isLoaded.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.edit.result

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ixdanex.App
import app.ui.BaseFragment
import androidx.viewbinding.ViewBinding
import binding.ScreenBinding
import buttons.ButtonType
import callbacks.SharedCallback
import com.veltelix.ads.NativeAdView
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton
import contracts.ActivityContract
import app.ui.binding.FragmentSwapResultBinding
import app.edit.state.EditMode
import extensions.FlowHelper
import app.imageresult.ImageResultFragment
import kotlinx.coroutines.launch
import result.BackPressedCallback
import app.swap.result.FragmentHolder
import app.swap.result.ResultClickListener
import result.ResultEventCollector
import result.ResultSwapAction
import app.swap.result.ResultViewModel
import result.SaveVideoResult
import app.swap.result.SwapResultBase
import app.settings.AppSettings
import app.swap.result.ResultItemCoroutine
import videoresult.VideoResultFragment
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import app.prerequisite.ViewFinder
import java.io.File
import androidx.core.os.bundleOf
import app.ui.ScreenHelpers

class SwapResultFragment : BaseFragment<ViewBinding>() {

    companion object {
        private const val IS_UNSAVED_KEY = "IS_UNSAVED_KEY"
        const val defaultStatus = 0
    }

    /**
     * This holds the values read from the arguments; viewModels() keeps it across view recreation.
     */
    val viewModel: ResultViewModel by viewModels()

    /**
     * The child is built once in applyWindowStyle and kept afterwards, so it keeps its arguments
     * and holder when the view is rebuilt.
     */
    var resultFragment: SwapResultBase? = null

    /**
     * This gates saveResult: while it is false, saving only shows a toast. applyWindowStyle sets
     * it back to false on every view creation.
     */
    @JvmField
    var resourceReady = false

    /**
     * unsaved is read from IS_UNSAVED_KEY in onPreCreate and forwarded to the child fragment under
     * the same key.
     */
    var unsaved = false

    /**
     * The launcher is registered in onPreCreate with ActivityContract(0), and its result goes to
     * SharedCallback(this, 26).
     */
    var activityLauncher: ActivityResultLauncher<Intent>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding {
        val view = inflater.inflate(R.layout.fragment_swap_result, container, false)
        // id tracks the view being checked, so the exception names the first missing view.
        var id = R.id.action_bar_swap_result
        val actionBar = ViewFinder.findChildViewById<ActionBarView>(R.id.action_bar_swap_result, view)
        if (actionBar != null) {
            id = R.id.button_swap_result_save
            val button = ViewFinder.findChildViewById<FSTextButton>(R.id.button_swap_result_save, view)
            if (button != null) {
                id = R.id.fragment_swap_result_content
                val content =
                    ViewFinder.findChildViewById<FragmentContainerView>(R.id.fragment_swap_result_content, view)
                if (content != null) {
                    id = R.id.native_ad_swap_result
                    val nativeAd = ViewFinder.findChildViewById<NativeAdView>(R.id.native_ad_swap_result, view)
                    if (nativeAd != null) {
                        // The cast needs the layout root to be a LinearLayoutCompat.
                        return FragmentSwapResultBinding(view as LinearLayoutCompat, actionBar, button, content, nativeAd)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        // The child result fragment is created once and reused when the view is recreated.
        if (resultFragment == null) {
            val fragment: SwapResultBase
            // viewModel.autoSave selects the child: ImageResultFragment receives the origin and
            // result values, while VideoResultFragment receives only the result URL and the
            // unsaved flag.
            if (viewModel.autoSave) {
                fragment = ImageResultFragment()
                // Values read in onPreCreate are passed on under these keys, but not every key
                // matches the one it was read from: faceId comes from ORIGIN_URL_KEY yet goes out
                // as ORIGIN_IMAGE_KEY.
                fragment.arguments = bundleOf(
                    "ORIGIN_URI_KEY" to viewModel.imageUrl,
                    "ORIGIN_IMAGE_KEY" to viewModel.faceId,
                    "ORIGIN_PATH_KEY" to viewModel.templateId,
                    "RESULT_URL_KEY" to viewModel.resultPath,
                    "RESULT_PATH_KEY" to viewModel.sourcePath,
                    "EDIT_MODE_KEY" to viewModel.mode,
                    IS_UNSAVED_KEY to unsaved,
                )
            } else {
                fragment = VideoResultFragment()
                fragment.arguments = bundleOf(
                    "RESULT_URL_KEY" to viewModel.resultPath,
                    IS_UNSAVED_KEY to unsaved,
                )
            }
            resultFragment = fragment
            // The holder is set only when the child is first built.
            fragment.holder = FragmentHolder(this)
        }
        // replace runs on every call, so the same child instance is attached to the new container
        // after the view is recreated.
        childFragmentManager.commit {
            val containerId = (binding!! as FragmentSwapResultBinding).fragmentSwapResultContent.id
            replace(containerId, resultFragment!!, null)
        }
        (binding!! as FragmentSwapResultBinding).run {
            actionBarSwapResult.run {
                imageLeft.setOnClickListener(ResultClickListener(this@SwapResultFragment, 0))
                textPremium.setOnClickListener(ResultClickListener(this@SwapResultFragment, 1))
            }
            buttonSwapResultSave.setOnClickListener(ResultClickListener(this@SwapResultFragment, 2))
        }
        ScreenHelpers.loadNativeAd((binding!! as FragmentSwapResultBinding).nativeAdSwapResult, "native_result")
        addBackCallback(BackPressedCallback(this, 1))
        // Each new view starts with saving blocked and the save button shown as DISABLE_LARGE,
        // until resourceReady is set to true again.
        resourceReady = false
        (binding!! as FragmentSwapResultBinding).buttonSwapResultSave.type = ButtonType.DISABLE_LARGE
    }

    override fun onDebugReady() {
        FlowHelper.setupPremiumText((binding!! as FragmentSwapResultBinding).actionBarSwapResult.textPremium)
    }

    override fun onPreCreate() {
        viewModel.run {
            // autoSave, which picks image or video, is true when IS_IMAGE_KEY is missing or there
            // are no arguments; in those cases each string field below is null.
            autoSave = arguments?.getBoolean("IS_IMAGE_KEY", true) ?: true
            imageUrl = arguments?.getString("ORIGIN_URI_KEY", null)
            faceId = arguments?.getString("ORIGIN_URL_KEY", null)
            templateId = arguments?.getString("ORIGIN_PATH_KEY", null)
            resultPath = arguments?.getString("RESULT_URL_KEY", null)
            sourcePath = arguments?.getString("RESULT_PATH_KEY", null)
            val modeArgs = arguments
            // The edit mode falls back to TEMPLATE when the entry is missing, or when it has
            // another type below API 33.
            mode = if (modeArgs != null) {
                val editMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    modeArgs.getSerializable("EDIT_MODE_KEY", EditMode::class.java)
                } else {
                    modeArgs.getSerializable("EDIT_MODE_KEY") as? EditMode
                }
                editMode ?: EditMode.TEMPLATE
            } else {
                EditMode.TEMPLATE
            }
        }
        // unsaved is false when the key is absent or there are no arguments.
        unsaved = arguments?.getBoolean(IS_UNSAVED_KEY, false) ?: false
        activityLauncher = registerForActivityResult(ActivityContract(0), SharedCallback(this, 26))
    }

    override fun onViewReady() {
        BaseFragment.collectFlow(this, viewModel.events, ResultEventCollector(this, null))
    }

    /**
     * The autoSave parameter is only passed through to the save action; the choice between image
     * and video comes from viewModel.autoSave.
     */
    fun saveResult(autoSave: Boolean) {
        if (resourceReady) {
            val store = AppSettings.instance
            // The watermark layout is passed only while AppSettings.isLoaded is false; otherwise
            // logoId is null.
            val logoId = if (AppSettings.isLoaded) null else R.layout.layout_watermark
            if (viewModel.autoSave) {
                // The image path is the same on every call: image_result.jpg in the app's files
                // directory.
                val path = File(App.getInstance().filesDir, "image_result.jpg").path
                val resultViewModel = viewModel
                resultViewModel.viewModelScope.launch(
                    block = ResultSwapAction(path, logoId, resultViewModel, autoSave)
                )
            } else {
                // The video URL comes from the stored unsavedVideoData setting, not from the view
                // model. The cast gives null when nothing is stored and throws if a value of
                // another type is stored.
                val url = store.get(AppSettings.unsavedVideoData) as String?
                val resultViewModel = viewModel
                resultViewModel.viewModelScope.launch(
                    block = SaveVideoResult(url, logoId, resultViewModel, autoSave)
                )
            }
        } else {
            showToast(FlowHelper.getString(R.string.swap_result_error_save_resource_not_ready))
        }
    }

    /** Leaves the result for the Edit screen it came from. */
    fun closeResult() {
        BaseFragment.refreshHost(this, R.id.swapResultFragment, 6)
    }
}
