package callbacks

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.evvemex.ai.swap.magic.photo.edit.presentation.gallery.GalleryFragment

/**
 * The answer to the gallery's photo permission request (kind 28): full access loads every photo,
 * access to selected photos only (API 34+) loads those, a refusal shows the rationale sheet.
 */
class FragmentResultCallback(private val fragment: GalleryFragment, private val kind: Int) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val full = result[Manifest.permission.READ_MEDIA_IMAGES] == true ||
            result[Manifest.permission.READ_EXTERNAL_STORAGE] == true
        val limited = result[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
        fragment.logPermissionResult(full || limited)
        when {
            full -> fragment.viewModel.loadImages(false)
            limited -> fragment.viewModel.loadImages(true)
            else -> fragment.showPermissionRationale()
        }
    }
}
