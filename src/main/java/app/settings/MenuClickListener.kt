/*
 * Maps a settings row's click to its action: paywall navigation, a feedback dialog, opening or
 * sharing the store listing link built from the package name, opening a legal page, or the privacy
 * options form.
 */
package app.settings

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.ads.AdLoaderFactory
import app.ui.BaseFragment
import com.evvemex.ai.swap.magic.photo.edit.R
import com.veltelix.feedback.FeedbackClient
import kotlinx.coroutines.launch
import splash.LinkOpener
import util.openUrl

/**
 * Click handler of the settings rows; [action] is the row: 0 premium text, 1 banner, 2 feedback,
 * 3 rate, 4 share, 5 privacy, 6 terms, 7 GDPR.
 */
class MenuClickListener(val fragment: SettingsFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val context = fragment.requireContext()
        val storeLink = "https://play.google.com/store/apps/details?id=" + context.packageName
        // Any action not matched here, 7 included, goes to the privacy options form.
        when (action) {
            0, 1 -> BaseFragment.navigateTo(fragment, R.id.iapFragment, null, 14)
            2 -> showFeedbackDialog()
            3 -> context.openUrl(storeLink)
            4 -> {
                val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, storeLink).setType("text/plain")
                // The chooser lets the user pick the app that shares the link, and it is titled
                // with the app name.
                fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.app_name)))
            }
            5 -> LinkOpener(fragment, 1).invoke()
            6 -> LinkOpener(fragment, 0).invoke()
            else -> AdLoaderFactory.get(context).showPrivacyOptionsForm(fragment.requireActivity())
        }
    }

    private fun showFeedbackDialog() {
        // The hint is the only preset text; the field is read when the send button is pressed.
        val input = EditText(fragment.requireContext()).apply { setHint(R.string.feedback_hint) }
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.feedback_title)
            .setView(input)
            .setNegativeButton(R.string.feedback_cancel, null)
            .setPositiveButton(R.string.feedback_send) { _, _ ->
                val text = input.text.toString().trim()
                // Nothing is sent for an empty message.
                if (text.isNotEmpty()) {
                    // Sending runs in the fragment's lifecycleScope, so it is cancelled if the
                    // fragment is destroyed first; the toast then shows sent or error depending on
                    // response.ok.
                    fragment.lifecycleScope.launch {
                        val response = FeedbackClient.send(text)
                        fragment.showToast(fragment.getString(if (response.ok) R.string.feedback_sent else R.string.feedback_error))
                    }
                }
            }
            .show()
    }
}
