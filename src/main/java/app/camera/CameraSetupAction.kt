/*
 * Configures the camera screen for kind 0 and, for any other kind, shows a dialog asking for
 * camera access. Kind 0 picks the front or back camera from the result view model's initialLoad
 * flag. It then binds the camera to the fragment's view lifecycle and attaches a CameraCallback
 * for the fragment.
 */
package app.camera

import app.ui.binding.CameraScreenBinding
import com.otaliastudios.cameraview.controls.Facing
import ui.MessageDialog

import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.camera.CameraFragment

internal class CameraSetupAction(
    val fragment: CameraFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val startWithFrontState = CameraFragment.INITIAL_STATE
                // The cast throws ClassCastException if the fragment's binding is not a
                // CameraScreenBinding.
                val binding = fragment.binding as CameraScreenBinding
                val defaultToFront = fragment.resultViewModel.initialLoad
                val facing = if (defaultToFront) {
                    Facing.FRONT
                } else {
                    Facing.BACK
                }
                binding.camera.setFacing(facing)
                // The camera follows the view's lifecycle rather than the fragment's.
                binding.camera.setLifecycleOwner(fragment.viewLifecycleOwner)
                val callback = CameraCallback(fragment)
                binding.camera.addCameraListener(callback)
            }
            else -> {
                val showPermissionsSettingsState = CameraFragment.INITIAL_STATE
                // Asks the user to grant camera access.
                MessageDialog()
                    .also { dialog ->
                        dialog.title = fragment.getString(R.string.camera_request_access_title)
                        dialog.message = fragment.getString(R.string.camera_request_access_description)
                        dialog.positiveText = fragment.getString(R.string.camera_request_access_action)
                        dialog.iconRes = R.drawable.ic_camera_80
                        // The positive button runs FragmentContextAction kind 0 with the dialog
                        // itself as its target.
                        dialog.onPositiveClick =
                            FragmentContextAction(
                                dialog,
                                0,
                            )
                        // The child fragment manager ties the dialog to this fragment rather than
                        // to the activity.
                        dialog.show(fragment.childFragmentManager, dialog.tag)
                    }
            }
        }
    }
}
