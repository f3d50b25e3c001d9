package swapresult

import android.view.Gravity
import android.view.View
import android.widget.Toast

/** Places the save-success toast, whose view it is given before the toast shows: in the screen's centre. */
object SaveToastStyler : (View, Toast) -> Unit {
    override fun invoke(view: View, toast: Toast) {
        toast.setGravity(Gravity.CENTER, 0, 0)
    }
}
