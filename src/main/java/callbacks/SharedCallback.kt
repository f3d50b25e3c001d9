package callbacks

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.result.SwapResultFragment

/** Back from the app's settings page: saves the result when storage may now be written. */
class SharedCallback(val fragment: SwapResultFragment, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            fragment.saveResult(false)
        }
    }
}
