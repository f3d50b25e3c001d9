package homeui

import android.os.Bundle
import app.settings2.AppSettings
import app.ui.BaseFragment
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.home.HomeFragment
import kotlin.jvm.internal.Ref

/**
 * Accepting the unsaved-result dialog reopens the result screen on the kept result, so it can be
 * saved; [handled] tells the dismiss action not to discard it.
 */
class UnsavedResultAcceptAction(val handled: Ref.BooleanRef, val home: HomeFragment, val isImage: Boolean) : () -> Unit {

    override fun invoke() {
        handled.element = true
        val args = Bundle()
        args.putBoolean("IS_IMAGE_KEY", isImage)
        args.putBoolean("IS_UNSAVED_KEY", true)
        if (!isImage) {
            args.putString("RESULT_URL_KEY", AppSettings.instance.get(AppSettings.unsavedVideoData) as String?)
        }
        BaseFragment.navigateTo(home, R.id.swapResultFragment, args, 8)
    }
}
