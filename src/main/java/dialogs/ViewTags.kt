/*
 * Shows the no-face sheet. createBinding inflates dialog_face_error and wraps its
 * LinearLayoutCompat root and its continue label in a LinearLabelBinding. setupClickListener then
 * casts binding back to that type to wire both views, so binding must be the one createBinding
 * produced.
 */
package dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.camera.ClickActionListener
import app.facedetect.FaceDialogCallback
import app.player.ui.ClickDispatcher
import app.ui.BaseSheetFragment
import app.ui.binding.LinearLabelBinding
import binding.ViewBinding
import com.evvemex.ai.swap.magic.photo.edit.R

/** The sheet shown when the photo has no face: its button (ClickDispatcher 11) runs callback.onContinue. */
class ViewTags : BaseSheetFragment() {
    @JvmField
    var callback: FaceDialogCallback? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_face_error, container, false)
        val label = view.findViewById<AppCompatTextView>(R.id.text_face_error_continue)
        return LinearLabelBinding(view as LinearLayoutCompat, label)
    }

    override fun setupClickListener() {
        // Keeps the base sheet's own click setup, and runs it before the root and label get their
        // listeners here.
        super.setupClickListener()
        (binding as LinearLabelBinding).let {
            it.root.setOnClickListener(ClickActionListener(3))
            it.label.setOnClickListener(ClickDispatcher(this, 11))
        }
    }

    companion object {
        const val DEFAULT_TAG = 0
    }
}
