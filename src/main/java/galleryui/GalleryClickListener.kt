/*
 * Sends a gallery action-bar click either to the fragment's own back handling or to the premium
 * screen, depending on the kind given at construction.
 */
package galleryui

import android.view.View
import app.ui.BaseFragment
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.gallery.GalleryFragment

/** The gallery's action bar: 0 the back arrow, 1 the premium entry. */
class GalleryClickListener(private val fragment: GalleryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 opens the premium screen, not only kind 1.
        when (kind) {
            0 -> fragment.handleBackPressed()
            else -> BaseFragment.navigateTo(fragment, R.id.iapFragment, null, 0)
        }
    }
}
