/*
 * Runs as a confirm action that opens one of two fixed web pages in the browser, choosing the page
 * from kind and the context from the fragment.
 */
package splash

import androidx.fragment.app.Fragment
import functions.ConfirmAction
import util.openUrl

class LinkOpener(
    val fragment: Fragment,
    val kind: Int
) : ConfirmAction {

    override fun invoke() = openLink()

    // kind 0 opens the terms page, any other value the privacy policy
    fun openLink() {
        when (kind) {
            0 -> {
                // requireContext throws if the fragment is not attached when the action fires.
                fragment.requireContext().openUrl("https://appmaker.example/term-and-condition.php")
            }
            else -> {
                fragment.requireContext().openUrl("https://appmaker.example/privacy-policy.php")
            }
        }
    }
}
