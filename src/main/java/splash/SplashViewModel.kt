/*
 * Holds the splash screen's state flows and picks how the splash ends: premium users only wait out
 * a minimum display time, while others run an ad-initialization task whose output goes to a
 * view-model collector. Both state flows start from the same cache configuration and are exposed
 * read-only.
 */
package splash

import android.app.Activity
import androidx.fragment.app.Fragment
import app.media.loader.MediaStreamLoader
import app.media.AdsInitRequest
import app.media.ImageTask
import viewmodel.BaseViewModel
import collector.ViewModelCollector
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import util.postValue
import util.withAction

class SplashViewModel : BaseViewModel() {
  /**
   * Milliseconds from System.currentTimeMillis; left at 0, the elapsed time is huge, so no delay
   * happens.
   */
  var lastShownTime = 0L
  val loadingState = MutableStateFlow<Any?>(MediaStreamLoader.createCacheConfig())
  val loadingFlow = loadingState.asStateFlow()
  val adState = MutableStateFlow<Any?>(MediaStreamLoader.createCacheConfig())
  val adFlow = adState.asStateFlow()

  companion object {
    @JvmStatic
    suspend fun loadAds(
      viewModel: SplashViewModel,
      isPremium: Boolean,
      activity: Activity?,
      fragment: Fragment
    ) {
      if (isPremium) {
        viewModel.waitMinimumDelay()
      } else {
        val source = ImageTask(0).execute(
          AdsInitRequest(
            activity,
            fragment
          )
        )
        withAction(AdLoadAction(viewModel, null), source)
          .collect(ViewModelCollector(viewModel, 3))
      }
    }
  }

  // Keeps the splash up for at least 2 s after lastShownTime, then signals adState
  suspend fun waitMinimumDelay() {
    // Example: shown 500 ms ago gives elapsed 500, so it delays 1500 ms before posting.
    val elapsedTime =
      System.currentTimeMillis() - lastShownTime

    if (elapsedTime < 2000L) {
      delay(2000L - elapsedTime)
    }

    postValue(adState, Unit)
  }
}
