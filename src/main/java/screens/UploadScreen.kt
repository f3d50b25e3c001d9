package screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dispatch.SwitchLambda
import app.ui.BaseFragment
import com.evvemex.ai.swap.magic.photo.edit.R

/**
 * The home's upload tab: its button opens the gallery to pick the user's own photo as the swap
 * target (SwitchLambda id 11).
 */
class UploadScreen : BaseFragment<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_upload, container, false)
        return ViewBinding { view }
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        binding!!.root.findViewById<View>(R.id.button_upload_photo).setOnClickListener { SwitchLambda(this, 11).invoke() }
    }
}
