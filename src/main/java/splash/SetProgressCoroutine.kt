/*
 * Copies the shared counter's current value into the splash loading bar; throws if the fragment's
 * binding is null.
 */
package splash

import app.ui.binding.SplashBinding
import com.evvemex.ai.swap.magic.photo.edit.presentation.splash.SplashFragment
import kotlin.jvm.internal.Ref

suspend fun setProgress(fragment: SplashFragment, progress: Ref.IntRef) {
  (fragment.binding!! as SplashBinding).progressSplashLoading.setProgress(progress.element)
}
