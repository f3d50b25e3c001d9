package homeui

import callbacks.ConfirmAction
import com.evvemex.ai.swap.magic.photo.edit.presentation.home.HomeFragment
import ui.dialog.ExitConfirmDialog

/**
 * Home's back press (kind 0): asks before leaving the app.
 */
class HomeActions(val home: HomeFragment, val kind: Int) : ConfirmAction {

    override fun invoke() {
        ExitConfirmDialog(home.requireActivity()).show()
    }
}
