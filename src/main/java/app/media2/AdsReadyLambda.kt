package app.media2

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.loader.AdLoadTask
import app.billing.FeatureFlags
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Runs once the ads config is known (ImageTask kind 0, (e)34): shows the splash ads, and when the splash ad is done
 * resumes the waiting initAdsAndConfig.
 */
class AdsReadyLambda(
    val adManager: Any?,
    val fragment: Fragment,
    val ads: Any?,
    val cont: Continuation<Any?>,
    val activity: Activity,
) : () -> Unit {
    private var resumed = false

    override fun invoke() {
        // The ads are started: MainActivity's next restart refreshes them and adds the app-open observer.
        (ads as FeatureFlags).isInitialized = true
        val done = Runnable {
            if (!resumed) {
                resumed = true
                cont.resume(Unit)
            }
        }
        AdLoadTask(adManager, fragment, null, activity as FragmentActivity, done, 1).run()
    }
}
