/*
 * Lets the user pick from device images after first making sure the app may read media.
 * onPreCreate reads editMode and targetMode from the arguments and registers the permission
 * launcher. It then takes one action: load images through the view model, show a rationale dialog,
 * or request permission. The permission set it uses depends on the Android version.
 * applyWindowStyle wires the action bar, adapter, native ad and back handling onto the binding
 * that createBinding builds. onViewReady collects the view model's state, and the two modes decide
 * which analytics events are sent around a permission request.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.gallery

import app.camera.FragmentContextAction
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.ui.BaseFragment
import callbacks.FragmentResultCallback
import com.veltelix.ads.NativeAdView
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView
import databinding.FragmentGalleryBinding
import extensions.getStringRes
import ext.setGreenPremiumToast
import app.gallery.GalleryAdapter
import galleryui.GalleryClickListener
import app.gallery.GalleryRef
import galleryui.GalleryStateCollector
import galleryui.GalleryViewModel
import layout.LayoutType
import app.edit.state.EditMode
import app.dispatch.SwitchLambda as BackAction
import ui.MessageDialog
import ui.TargetMode
import app.prerequisite.ViewFinder as ViewLookup
import app.ui.ScreenHelpers

class GalleryFragment : BaseFragment<FragmentGalleryBinding>() {

    companion object {
        const val DEFAULT_FLAG2 = 0
    }

    val viewModel: GalleryViewModel by viewModels()

    /**
     * One adapter per fragment instance, so it survives view recreation. applyWindowStyle gives it
     * a GalleryRef to this fragment before attaching it to the collection.
     */
    val galleryAdapter = GalleryAdapter()

    /**
     * Null until onPreCreate registers it. The request branches there launch it with one or two
     * permission names, depending on the Android version.
     */
    @JvmField
    var mediaPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null


    /**
     * The defaults hold when the arguments are missing or carry a value of another type.
     * onPreCreate overwrites both before any permission logging reads them, and the logging
     * methods branch on their ordinals.
     */
    @JvmField
    var editMode = EditMode.TEMPLATE
    @JvmField
    var targetMode = TargetMode.ADD_FACE

    /**
     * Looks up the four required children in order and builds the binding only when all exist. id
     * tracks the view being looked up, so the exception names the first one missing. For example,
     * if the action bar and collection are found but the native ad is not, the message names
     * native_ad_gallery. The root view must be a LinearLayoutCompat or the cast fails.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGalleryBinding {
        val view = inflater.inflate(R.layout.fragment_gallery, container, false)
        var id = R.id.action_bar_gallery
        val actionBar = ViewLookup.findChildViewById(R.id.action_bar_gallery, view) as ActionBarView?
        if (actionBar != null) {
            id = R.id.collection_gallery_content
            val collection = ViewLookup.findChildViewById(R.id.collection_gallery_content, view) as CollectionView?
            if (collection != null) {
                id = R.id.native_ad_gallery
                val nativeAd = ViewLookup.findChildViewById(R.id.native_ad_gallery, view) as NativeAdView?
                if (nativeAd != null) {
                    id = R.id.view_gallery_divider
                    val divider: View? = ViewLookup.findChildViewById(R.id.view_gallery_divider, view)
                    if (divider != null) {
                        return FragmentGalleryBinding(view as LinearLayoutCompat, actionBar, collection, nativeAd, divider)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        with(binding.actionBarGallery) {
            imageLeft.setOnClickListener(GalleryClickListener(this@GalleryFragment, 0))
            textPremium.setOnClickListener(GalleryClickListener(this@GalleryFragment, 1))
        }
        // The reference is set before the adapter is attached below.
        galleryAdapter.ref = GalleryRef(this)
        with(binding.collectionGalleryContent) {
            adapter = galleryAdapter
            setupLayout(LayoutType.GRID_VERTICAL, 3, 2)
        }
        ScreenHelpers.loadNativeAd(binding.nativeAdGallery, "native_slt_face")
        addBackCallback(BackAction(this, 10))
    }

    /**
     * Hands each state emitted by viewModel.uiState to a GalleryStateCollector bound to this
     * fragment, through BaseFragment.collectFlow.
     */
    override fun onViewReady() {
        BaseFragment.collectFlow(this, viewModel.uiState, GalleryStateCollector(this, null))
    }

    override fun onDebugReady() {
        binding.actionBarGallery.textPremium.setGreenPremiumToast()
    }

    /**
     * On API 33 and up the typed getSerializable is used. Below that, as? turns a wrongly typed
     * value into null, so the default applies just as with missing arguments. Every branch of the
     * version check ends in exactly one action and returns.
     */
    override fun onPreCreate() {
        editMode = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("EDIT_MODE_KEY", EditMode::class.java)
            } else {
                bundle.getSerializable("EDIT_MODE_KEY") as? EditMode
            }
        } ?: EditMode.TEMPLATE
        targetMode = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("TARGET_MODE_KEY", TargetMode::class.java)
            } else {
                bundle.getSerializable("TARGET_MODE_KEY") as? TargetMode
            }
        } ?: TargetMode.ADD_FACE
        // Registered before the checks below because their request branches launch it. The
        // callback receives the map of granted results.
        mediaPermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            FragmentResultCallback(this, 28)
        )
        when {
            // Android 14+ may grant access only to the photos the user selected
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                when {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) ==
                        PackageManager.PERMISSION_GRANTED
                    -> {
                        // Full access is checked first, so when both permissions are granted,
                        // loadImages gets false.
                        viewModel.loadImages(false)
                        return
                    }

                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ) ==
                        PackageManager.PERMISSION_GRANTED
                    -> {
                        // Only the user-selected subset is granted, and this is the only path that
                        // passes true.
                        viewModel.loadImages(true)
                        return
                    }

                    // When the system asks for a rationale, nothing is requested here. Only the
                    // dialog is shown.
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> {
                        showPermissionRationale()
                        return
                    }

                    else -> {
                        // The request event is logged before the system permission prompt opens.
                        logPermissionRequest()
                        // Both permissions are requested together so the system can offer full or
                        // limited access. mediaPermissionsLauncher is set above, so this launch always
                        // runs.
                        mediaPermissionsLauncher?.launch(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            )
                        )
                        return
                    }
                }
            }

            // Equality is enough because the first branch already took API 34 and up, so this band
            // is exactly API 33.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU -> {
                when {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) ==
                        PackageManager.PERMISSION_GRANTED
                    -> {
                        viewModel.loadImages(false)
                        return
                    }

                    shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES) -> {
                        showPermissionRationale()
                        return
                    }

                    else -> {
                        logPermissionRequest()
                        mediaPermissionsLauncher?.launch(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        )
                        return
                    }
                }
            }

            else -> {
                // Below API 33, READ_EXTERNAL_STORAGE is the permission checked, and loadImages
                // always gets false.
                when {
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) ==
                        PackageManager.PERMISSION_GRANTED
                    -> {
                        viewModel.loadImages(false)
                        return
                    }

                    shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) -> {
                        showPermissionRationale()
                        return
                    }

                    else -> {
                        logPermissionRequest()
                        mediaPermissionsLauncher?.launch(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                        return
                    }
                }
            }
        }
    }

    /**
     * Shows the access title, description, action text and photo icon in a MessageDialog on
     * childFragmentManager, so the dialog belongs to this fragment. The positive click is a
     * FragmentContextAction that wraps the dialog itself.
     */
    fun showPermissionRationale() {
        val dialog = MessageDialog()
        dialog.title = getStringRes(R.string.gallery_request_access_title)
        dialog.message = getStringRes(R.string.gallery_request_access_description)
        dialog.positiveText = getStringRes(R.string.gallery_request_access_action)
        dialog.iconRes = R.drawable.ic_photos_80
        dialog.onPositiveClick = FragmentContextAction(dialog, 2)
        dialog.show(childFragmentManager, dialog.tag)
    }

    /**
     * Logging depends on targetMode's ordinal. For ordinal 0, one event is sent with STATUS
     * "allow" or "deny", but only when editMode's ordinal is also 0. For ordinal 1, separate allow
     * and deny events are sent without params, and any other ordinal logs nothing. Example:
     * targetMode ordinal 1 with success false sends CHANGE_FACE_GALLERY_PERMISSION_DENY.
     */
    fun logPermissionResult(success: Boolean) {
        when (targetMode.ordinal) {
            0 -> {
                if (editMode.ordinal == 0) {
                    ScreenHelpers.logEvent(
                        this,
                        AnalyticsEvent.TEMPLATE_GALLERY_PERMISSION_RESULT,
                        mapOf(
                            Pair(
                                AnalyticsParam.STATUS,
                                if (success) "allow" else "deny"
                            )
                        )
                    )
                }
            }

            1 -> {
                when (success) {
                    true -> ScreenHelpers.logEvent(this, AnalyticsEvent.CHANGE_FACE_GALLERY_PERMISSION_ALLOW, null)
                    else -> ScreenHelpers.logEvent(this, AnalyticsEvent.CHANGE_FACE_GALLERY_PERMISSION_DENY, null)
                }
            }
        }
    }

    /**
     * Follows the same ordinal rules as logPermissionResult, so a request is logged in exactly the
     * mode combinations whose result is logged.
     */
    fun logPermissionRequest() {
        when (targetMode.ordinal) {
            0 -> {
                if (editMode.ordinal == 0) {
                    ScreenHelpers.logEvent(this, AnalyticsEvent.TEMPLATE_GALLERY_PERMISSION_REQUEST, null)
                }
            }

            1 -> {
                ScreenHelpers.logEvent(this, AnalyticsEvent.CHANGE_FACE_GALLERY_PERMISSION_REQUEST, null)
            }
        }
    }
}
