/*
 * Shows a full-screen sheet dialog of camera tips and wires its clicks. `getDialogConfig` widens
 * the base configuration, and `createBinding` inflates the layout. `createBinding` then checks a
 * fixed chain of required child views and wraps the root, the accept button and a placeholder view
 * in a `ConstraintTextButtonBinding`. If any view in the chain is absent, it throws instead of
 * returning. `setupClickListener` reads that binding back, so it depends on `createBinding` having
 * produced it first.
 */
package app.camera

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ViewBinding
import common.DialogConfig
import app.player.ui.ClickDispatcher
import app.ui.BaseSheetFragment
import app.ui.binding.ConstraintTextButtonBinding
import app.prerequisite.ViewFinder as ViewLookup
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton

class CameraTipsDialog : BaseSheetFragment() {

    @JvmField
    var callback: Action? = null

    /**
     * Keeps every base setting and changes only the two size flags, so the sheet fills its parent
     * in both directions.
     */
    override fun getDialogConfig(): DialogConfig {
        return super.getDialogConfig().apply {
            matchWidth = true
            matchHeight = true
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        // Inflated without attaching to the container, which supplies only the layout parameters.
        val view: View = inflater.inflate(R.layout.dialog_camera_tips, container, false)
        // Tracks the id of the view being checked, for the error message below.
        var missingId = R.id.action_bar_camera_tips
        // Each level sets `missingId` before its own lookup, so when the nest is left early,
        // `missingId` names the first view not found. For example, if both demo images 1 and 2
        // exist but demo 3 does not, `missingId` ends as `image_camera_tips_demo_3`. The casts
        // also mean a view found with a different class throws `ClassCastException` rather than
        // counting as missing.
        if (ViewLookup.findChildViewById(R.id.action_bar_camera_tips, view) as ActionBarView? != null) {
            missingId = R.id.button_camera_tips_accept
            val button = ViewLookup.findChildViewById(R.id.button_camera_tips_accept, view) as FSTextButton?
            if (button != null) {
                missingId = R.id.image_camera_tips_demo_1
                if (ViewLookup.findChildViewById(R.id.image_camera_tips_demo_1, view) as AppCompatImageView? != null) {
                    missingId = R.id.image_camera_tips_demo_2
                    if (ViewLookup.findChildViewById(R.id.image_camera_tips_demo_2, view) as AppCompatImageView? != null) {
                        missingId = R.id.image_camera_tips_demo_3
                        if (ViewLookup.findChildViewById(R.id.image_camera_tips_demo_3, view) as AppCompatImageView? != null) {
                            missingId = R.id.image_camera_tips_demo_4
                            if (ViewLookup.findChildViewById(R.id.image_camera_tips_demo_4, view) as AppCompatImageView? != null) {
                                missingId = R.id.linear_camera_tips_tip1
                                if (ViewLookup.findChildViewById(R.id.linear_camera_tips_tip1, view) as LinearLayoutCompat? != null) {
                                    missingId = R.id.linear_camera_tips_tip2
                                    if (ViewLookup.findChildViewById(R.id.linear_camera_tips_tip2, view) as LinearLayoutCompat? != null) {
                                        missingId = R.id.linear_camera_tips_tip3
                                        if (ViewLookup.findChildViewById(R.id.linear_camera_tips_tip3, view) as LinearLayoutCompat? != null) {
                                            missingId = R.id.text_camera_tips_center
                                            if (ViewLookup.findChildViewById(R.id.text_camera_tips_center, view) as AppCompatTextView? != null) {
                                                missingId = R.id.view_camera_tips_demo_placeholder
                                                val placeholder = ViewLookup.findChildViewById<View>(R.id.view_camera_tips_demo_placeholder, view)
                                                if (placeholder != null) {
                                                    // Only the button and the placeholder are kept. The
                                                    // other views are just checked for presence, and the
                                                    // root must be a `ConstraintLayout`, or the cast
                                                    // throws.
                                                    return ConstraintTextButtonBinding(view as ConstraintLayout, button, placeholder)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // `getResourceName` gives the full package-qualified name of the id, which makes the
        // message point to the exact layout entry.
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a lookup in the chain returned null.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupClickListener() {
        // Base listeners are installed first, then the ones below are added.
        super.setupClickListener()
        // `binding!!` throws if no binding exists yet. The cast matches the type `createBinding`
        // returns.
        with(binding!! as ConstraintTextButtonBinding) {
            root.setOnClickListener(ClickActionListener(0))
            button.setOnClickListener(ClickDispatcher(this@CameraTipsDialog, 5))
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
