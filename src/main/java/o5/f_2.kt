package o5

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * View lookups of the generated bindings.
 */
object f_2 {
    /** The child of [view] with [id], or null. */
    @JvmStatic
    fun <T : View> m(id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)
}
