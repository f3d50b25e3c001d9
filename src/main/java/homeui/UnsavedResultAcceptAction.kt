package homeui

import android.os.Bundle
import app.settings.AppSettings
import app.ui.BaseFragment
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.home.HomeFragment
import dialogs.LifecycleCallback
import kotlin.jvm.internal.Ref

/**
 * Accepting the unsaved-result dialog reopens the result screen on the kept result, so it can be
 * saved; [handled] tells the dismiss action not to discard it. Closing the dialog otherwise leaves
 * the decision to UnsavedResultDismissAction.
 */
class UnsavedResultAcceptAction(val handled: Ref.BooleanRef, val home: HomeFragment, val isImage: Boolean) : LifecycleCallback {

    override fun run() {
        handled.element = true
        val args = Bundle()
        args.putBoolean("IS_IMAGE_KEY", isImage)
        args.putBoolean("IS_UNSAVED_KEY", true)
        if (!isImage) {
            args.putString("RESULT_URL_KEY", AppSettings.instance.get<String?>(AppSettings.unsavedVideoData))
        }
        BaseFragment.navigateTo(home, R.id.swapResultFragment, args, 8)
    }

    override fun onSkip() {
    }
}
