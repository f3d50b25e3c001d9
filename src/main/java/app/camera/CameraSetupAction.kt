package app.camera

import app.dialog.PermissionDialog
import app.util.StringResources

import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.camera.CameraFragment

internal class CameraSetupAction(
    val fragment: CameraFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 configures the camera. Every other kind shows the permission dialog.
        when (kind) {
            0 -> {
                val startWithFrontState = CameraFragment.INITIAL_STATE
                // The binding is non-null only while the view exists, so this must run between
                // view creation and destruction.
                val binding = fragment.binding!!
                val defaultToFront = fragment.viewModel.value.initialLoad
                val binding2 = fragment.binding!!
                val facing = if (defaultToFront) {
                    il.f_2.FRONT
                } else {
                    il.f_2.BACK
                }
                binding2.camera.setFacing(facing)
                binding.camera.setLifecycleOwner(fragment.viewLifecycleOwner)
                val callback = CameraCallback(fragment)
                // The callback is appended to t, so running this twice registers two callbacks.
                binding.camera.t.add(callback)
            }
            else -> {
                val showPermissionsSettingsState = CameraFragment.INITIAL_STATE
                // Asks the user to grant camera access.
                PermissionDialog()
                    .also { dialog ->
                        dialog.title = StringResources.get(R.string.camera_request_access_title)
                        dialog.description = StringResources.get(R.string.camera_request_access_description)
                        dialog.actionText = StringResources.get(R.string.camera_request_access_action)
                        dialog.iconRes = R.drawable.ic_camera_80
                        dialog.onAction =
                            PermissionDialogAction(
                                dialog,
                                0,
                            )
                        // Shown through the child fragment manager, so the dialog is managed by
                        // this fragment.
                        dialog.show(fragment.childFragmentManager, dialog.tag)
                    }
            }
        }
    }
}
