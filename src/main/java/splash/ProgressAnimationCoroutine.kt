package splash

import com.evvemex.ai.swap.magic.photo.edit.presentation.splash.SplashFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Steps the progress bar from startProgress up to endProgress, 2 units every 100 ms
suspend fun animateProgress(
  startProgress: Int,
  endProgress: Int,
  fragment: SplashFragment
) {
  val progress = Ref.IntRef()

  progress.element = startProgress

  // Inclusive with step 2: 0 to 9 shows 0,2,4,6,8, so an odd gap never shows endProgress.
  while (progress.element <= endProgress) {
    withContext(Dispatchers.Main) {
      setProgress(fragment, progress)
    }
    progress.element += 2
    delay(100L)
  }
}
