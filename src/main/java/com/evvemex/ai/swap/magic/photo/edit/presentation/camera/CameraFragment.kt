/*
 * Builds the camera screen: it inflates and checks the views, reads the edit mode from the
 * arguments, asks for camera permission and wires up the capture, facing-switch and back controls.
 * A ResultViewModel feeds two flows: one turns the capture button on and off, and
 * CameraImageCollector handles the states of the other. The view model's initialLoad holds whether
 * the front camera is in use, and it is written both when the facing is toggled and when jobs are
 * cancelled. onPreCreate must run before the view exists because it registers the permission
 * launcher.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.camera

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.veltelix.ads.NativeAdView
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView
import com.google.android.material.card.MaterialCardView
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import app.camera.CameraImageCollector
import app.camera.CameraSetupAction
import app.camera.isCapturing
import app.ui.BaseFragment
import app.ui.binding.CameraScreenBinding
import app.camera.ResultViewModel
import app.edit.state.EditMode
import app.ui.ScreenHelpers

class CameraFragment : BaseFragment<ViewBinding>() {

  val resultViewModel: ResultViewModel by viewModels()

  /**
   * Set in onPreCreate, and it stays TEMPLATE when the arguments hold no valid mode.
   */
  @JvmField
  var editMode: EditMode = EditMode.TEMPLATE

  /**
   * Looks up each required view in turn and returns a CameraScreenBinding only when all eight
   * lookups succeed; otherwise it throws with the name of the first view that is missing.
   */
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
    val view = inflater.inflate(R.layout.fragment_camera, container, false)
    // ID of the view looked up last, reported when that view is missing
    var missingViewId = R.id.action_bar_camera
    val actionBar = view.findViewById<ActionBarView?>(R.id.action_bar_camera)
    if (actionBar != null) {
      missingViewId = R.id.cameraCamera
      val camera = view.findViewById<CameraView?>(R.id.cameraCamera)
      if (camera != null) {
        missingViewId = R.id.card_camera_container
        val cardContainer = view.findViewById<MaterialCardView?>(R.id.card_camera_container)
        if (cardContainer != null) {
          missingViewId = R.id.image_camera_capture
          val captureButton = view.findViewById<AppCompatImageView?>(R.id.image_camera_capture)
          if (captureButton != null) {
            missingViewId = R.id.image_camera_gallery
            val galleryButton = view.findViewById<AppCompatImageView?>(R.id.image_camera_gallery)
            if (galleryButton != null) {
              missingViewId = R.id.image_camera_switch
              val switchButton = view.findViewById<AppCompatImageView?>(R.id.image_camera_switch)
              if (switchButton != null) {
                missingViewId = R.id.native_ad_camera
                val adView = view.findViewById<NativeAdView?>(R.id.native_ad_camera)
                if (adView != null) {
                  missingViewId = R.id.text_camera_tips
                  val helpText = view.findViewById<AppCompatTextView?>(R.id.text_camera_tips)
                  if (helpText != null)
                    return CameraScreenBinding(
                      view as ConstraintLayout,
                      actionBar,
                      camera,
                      galleryButton,
                      captureButton,
                      switchButton,
                      adView,
                      helpText
                    )
                }
              }
            }
          }
        }
      }
    }

    // For example, if the capture button is absent, missingViewId still holds image_camera_capture
    // at this point, so the message names that resource.
    val resourceName =
      view.resources.getResourceName(missingViewId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  override fun onPreCreate() {
    // A missing arguments bundle, a missing key or a value that is not an EditMode all give
    // TEMPLATE.
    editMode =
      arguments?.getEditMode("EDIT_MODE_KEY") ?: EditMode.TEMPLATE
    // The launcher is registered here, before the view exists. The callback sets the camera up
    // when permission is granted.
    permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
      if (granted) CameraSetupAction(this, 0).invoke()
    }
  }

  override fun applyWindowStyle() {
    super.applyWindowStyle()
    // If camera permission was refused before, the permission sheet offers the app settings
    // instead of a camera that cannot open.
    requestPermission(
      Manifest.permission.CAMERA,
      {
        CameraSetupAction(this, 0).invoke()
      },
      {
        CameraSetupAction(this, 1).invoke()
      }
    )
    (binding!! as CameraScreenBinding).run {
      actionBar.imageLeft.setOnClickListener {
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }
      buttonTwo.setOnClickListener {
        camera.takePicture()
      }
      buttonThree.setOnClickListener {
        // toggleFacing returns the new facing, so initialLoad becomes true exactly when the front
        // camera is now in use.
        resultViewModel.initialLoad = camera.toggleFacing() == Facing.FRONT
      }
      buttonOne.setOnClickListener {
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }
      // Tapping the tips text sets it to GONE, so it no longer takes up layout space.
      titleText.setOnClickListener {
        (binding as? CameraScreenBinding)?.titleText?.visibility = View.GONE
      }
    }

    ScreenHelpers.loadNativeAd((binding!! as CameraScreenBinding).adView, "native_camera")
  }

  override fun onViewReady() {
    // Capture is enabled for any emitted value except true, so null or a non-Boolean value also
    // enables it.
    collectFlow(this, resultViewModel.isCapturing, suspend { capturing: Any? ->
      (binding as? CameraScreenBinding)?.buttonTwo?.isEnabled = capturing != true
    } as Function2<*, *, *>)
    // Each state of the capture: loading shows the dialog, the saved picture opens face detection.
    collectFlow(this, resultViewModel.pageStore, CameraImageCollector(this, null))
  }

  override fun cancelJobs() {
    super.cancelJobs()
    // Records the current facing with the same meaning the switch button uses, where true means
    // the front camera.
    resultViewModel.initialLoad = (binding!! as CameraScreenBinding).camera.facing == Facing.FRONT
  }

  companion object {
    const val INITIAL_STATE = 0
  }

  /**
   * API 33 and up use the typed getSerializable, while older versions use the deprecated untyped
   * call, and in both cases the result is checked with a safe cast.
   */
  private fun Bundle.getEditMode(key: String): EditMode {
    val mode =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, EditMode::class.java)
      } else {
        @Suppress("DEPRECATION")
        getSerializable(key)
      }
    return (mode as? EditMode) ?: EditMode.TEMPLATE
  }
}
