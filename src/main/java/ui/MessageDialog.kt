/*
 * Builds the sheet's view in code from fields set before it is shown, and sends every close
 * through onDismiss, where the accepted flag decides whether onPositiveClick hears onSkip.
 */
package ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.evvemex.ai.swap.magic.photo.edit.R
import dialogs.LifecycleCallback

/**
 * A message sheet: icon, title, message and up to two buttons. The positive button runs
 * onPositiveClick, then closes; closing it any other way tells onPositiveClick it was skipped.
 * onDismiss runs whenever it closes.
 */
class MessageDialog : DialogFragment() {
    /**
     * These fields are read only in onCreateView, so they must be set before the view is created;
     * a null title or message leaves that text empty.
     */
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    /**
     * Zero means no icon view is added.
     */
    var iconRes: Int = 0
    var onPositiveClick: LifecycleCallback? = null
    var onDismiss: (() -> Unit)? = null
    /**
     * Set only by the positive button, so onDismiss can tell an accepted close from any other
     * close, such as the negative button.
     */
    private var accepted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = resources.getDimensionPixelSize(R.dimen.dimen_16)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(ContextCompat.getColor(context, R.color.neutral_1000))
        }
        if (iconRes != 0) {
            root.addView(AppCompatImageView(context).apply { setImageResource(iconRes) })
        }
        root.addView(AppCompatTextView(context).apply {
            text = title
            textSize = 18f
            setTextColor(ContextCompat.getColor(context, R.color.neutral_000))
        })
        root.addView(AppCompatTextView(context).apply {
            text = message
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.neutral_300))
        })
        // A null label leaves that button out entirely, so a sheet can have zero, one or two
        // buttons.
        positiveText?.let { label ->
            root.addView(AppCompatButton(context).apply {
                text = label
                setOnClickListener {
                    // Must be set before dismiss(), whose onDismiss checks it.
                    accepted = true
                    onPositiveClick?.run()
                    dismiss()
                }
            })
        }
        negativeText?.let { label ->
            root.addView(AppCompatButton(context).apply {
                text = label
                setOnClickListener { dismiss() }
            })
        }
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onSkip fires at most once per close, and never after the positive button ran.
        if (!accepted) {
            onPositiveClick?.onSkip()
        }
        // Runs after onSkip, whichever way the sheet closed.
        onDismiss?.invoke()
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }
}
