package extensions

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The string resource, from the fragment's context. */
fun Fragment.getStringRes(id: Int): String = getString(id)

/** The drawable resource, from the fragment's context. */
fun Fragment.getDrawableRes(id: Int): Drawable? = ContextCompat.getDrawable(requireContext(), id)
