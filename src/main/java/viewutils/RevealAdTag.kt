package viewutils

import android.view.View

/**
 * For premium users: takes the premium ("PRO") tag off the action bar, as the other tabs do.
 */
fun View.revealAdTag() {
    visibility = View.GONE
}
