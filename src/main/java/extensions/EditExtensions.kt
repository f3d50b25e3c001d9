package extensions

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** The string in the app's current language. */
fun Fragment.localization(@StringRes id: Int): String = getString(id)
