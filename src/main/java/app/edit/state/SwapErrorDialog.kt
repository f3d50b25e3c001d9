/*
 * Shows a bottom sheet whose layout must contain the accept label. If that label is missing, it
 * throws a NullPointerException naming it. The binding keeps the root and the label.
 * setupClickListener needs that binding to exist and gives the root a ClickActionListener with
 * code 2 and the label a ClickDispatcher with code 6 that refers back to this dialog.
 * EditResultLambda sets callback before showing, and this class never reads it.
 */
package app.edit.state

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.camera.ClickActionListener
import app.player.ui.ClickDispatcher
import app.ui.BaseSheetFragment
import app.ui.binding.LinearLabelBinding
import com.evvemex.ai.swap.magic.photo.edit.R
import viewbinding.LayoutBinding
import views.ViewLookup

class SwapErrorDialog:BaseSheetFragment() {
    @JvmField var callback: EditFragmentState? = null
    companion object{ const val DEFAULT_STYLE = 0 }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding {
        val view = inflater.inflate(R.layout.dialog_swap_error, container, false)
        val label = ViewLookup.findChildViewById(R.id.text_swap_error_accept, view) as AppCompatTextView?
        if (label == null) {
            val resourceName = view.resources.getResourceName(R.id.text_swap_error_accept)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return LinearLabelBinding(view as LinearLayoutCompat, label)
    }
    override fun setupClickListener() {
        super.setupClickListener()
        // binding!! requires createBinding to have run, and the cast expects the
        // LinearLabelBinding it returns.
        binding!!.let { binding ->
            binding as LinearLabelBinding
            binding.root.setOnClickListener(ClickActionListener(2))
            binding.label.setOnClickListener(ClickDispatcher(this, 6))
        }
    }
}
