package dialogactions

import app.settings.AppSettings
import kotlin.jvm.internal.Ref

/**
 * Dismissing the unsaved-result dialog without accepting (kind 1) discards the kept result.
 */
class UnsavedResultDismissAction(val kind: Int, val handled: Ref.BooleanRef, val isImage: Boolean) : () -> Unit {

    override fun invoke() {
        if (handled.element) {
            return
        }
        if (isImage) {
            AppSettings.instance.clearUnsaved()
        } else {
            AppSettings.instance.put("", AppSettings.unsavedVideoData)
        }
    }
}
