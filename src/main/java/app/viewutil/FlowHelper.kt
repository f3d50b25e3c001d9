package app.viewutil

import android.view.View

/** Shows or hides a view (the play icon over a paused video). */
object FlowHelper {
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
