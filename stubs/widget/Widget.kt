// Stand-ins for the widget that SwitchLambda id 13 posts an action to: a view and the action that re-lays it out.
package widget

import android.view.View

typealias WidgetView = View

class WidgetAction(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.requestLayout()
    }
}
