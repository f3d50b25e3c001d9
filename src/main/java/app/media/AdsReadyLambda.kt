package app.media

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.consent_sdk.zza
import app.ads.loader.AdLoadTask
import app.ads.ConsentFailureListener
import app.ads.ConsentFlowCallback
import app.ads.ConsentInfoUpdateListener
import app.ads.ConsentUtils
import app.ads.TaskRunner
import app.billing.FeatureFlags
import kotlin.coroutines.Continuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

/**
 * Runs once the ads config is known (ImageTask kind 0): asks for the ad consent, then shows the splash ads, and
 * when the splash ad is done resumes the waiting initAdsAndConfig.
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
        val loadAds = Runnable { AdLoadTask(adManager, fragment, null, activity as FragmentActivity, done, 1).run() }
        // The ad consent is asked first; whatever its outcome, the splash ads go on from it.
        val information = zza.zza(activity).zzc()
        val form = ConsentFlowCallback(activity, TaskRunner(loadAds, 0))
        val errorCalled = AtomicBoolean(true)
        information.requestConsentInfoUpdate(
            activity,
            ConsentInfoUpdateListener(information, form, ConsentUtils(), activity, true, AtomicBoolean(true), errorCalled),
            ConsentFailureListener(errorCalled, form, 1),
        )
    }
}
