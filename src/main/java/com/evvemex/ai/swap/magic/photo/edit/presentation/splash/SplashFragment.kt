/*
 * Runs the splash screen: a progress bar fills for about two seconds while splashFlow runs, and
 * then the user is sent to home or onboarding. applyWindowStyle records whether this is the first
 * open, starts the bar animation and launches splashFlow in the view model's scope. onViewReady
 * collects the view model's loading and ad flows, and an ad value leads to navigateNext.
 * cancelJobs stops the bar animation.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.splash

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics.IconPosition
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui.WindowStyle
import androidx.viewbinding.ViewBinding
import app.settings.AppSettings
import app.settings.RemoteConfig
import app.ui.BaseFragment
import app.ui.binding.SplashBinding
import com.evvemex.ai.swap.magic.photo.edit.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splash.SplashViewModel
import splash.splashFlow
import app.result.PayloadHolder
import app.prerequisite.ViewFinder
import app.ui.ScreenHelpers

class SplashFragment : BaseFragment<ViewBinding>() {

    /**
     * The view model is scoped to this fragment, and its viewModelScope also runs splashFlow, so
     * that work follows the view model and not the progress job.
     */
    private val viewModel: SplashViewModel by viewModels()

    /**
     * Holds the progress-bar coroutine so it can be cancelled on a repeated call and in
     * cancelJobs.
     */
    var job: Job? = null

    override fun getWindowStyle(): WindowStyle {
        return super.getWindowStyle().apply {
            layoutNoLimits = true
        }
    }

    /**
     * Returns a binding with the root, the progress bar and the ads label only when all four
     * looked-up children exist, and otherwise throws an exception that names the first absent one.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(
            R.layout.fragment_splash,
            parent,
            false
        )

        // Each required child is looked up in turn; the id checked last names the missing view.
        var missingId = R.id.linear_splash_center
        // The centre container and the app-name text are required to exist but are not stored.
        if (ViewFinder.findChildViewById(R.id.linear_splash_center, view) as LinearLayoutCompat? != null) {
            missingId = R.id.progress_splash_loading
            val indicator =
                ViewFinder.findChildViewById(R.id.progress_splash_loading, view) as LinearProgressIndicator?
            if (indicator != null) {
                missingId = R.id.text_splash_app_name
                if (ViewFinder.findChildViewById(R.id.text_splash_app_name, view) as AppCompatTextView? != null) {
                    missingId = R.id.text_splash_contain_ads
                    val containAds =
                        ViewFinder.findChildViewById(R.id.text_splash_contain_ads, view) as AppCompatTextView?
                    if (containAds != null) {
                        return SplashBinding(
                            view as RelativeLayout,
                            indicator,
                            containAds
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun cancelJobs() {
        super.cancelJobs()
        // The job runs on its own scope rather than the fragment lifecycle, so this cancel is what
        // stops the loop.
        job?.cancel(null)
        job = null
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()

        // A true ftusSplashShown is cleared at once, so isReady is true only for the one splash
        // that finds the flag set; a missing value counts as false.
        if (AppSettings.instance.get<Boolean>(AppSettings.ftusSplashShown) == true) {
            AppSettings.instance.put(false, AppSettings.ftusSplashShown)
            AppSettings.isReady = true

            ScreenHelpers.logEvent(this, AnalyticsEvent.SPLASH, mapOf(AnalyticsParam.FIRST_OPEN to AppSettings.isReady))
        } else {
            AppSettings.isReady = false
            ScreenHelpers.logEvent(this, AnalyticsEvent.SPLASH, mapOf(AnalyticsParam.FIRST_OPEN to AppSettings.isReady))
        }

        // The bar stops short of 100: for a target of 95, the loop sets 96 values 20 ms apart,
        // about 1.9 s in all.
        val targetProgress = (90..99).random()
        // Cancelling first keeps a repeated call from running two loops on the same bar.
        job?.cancel(null)
        job = CoroutineScope(Dispatchers.Main).launch {
            for (i in 0..targetProgress) {
                delay(20)
                (binding!! as SplashBinding).progressSplashLoading.progress = i
            }
        }

        // The current activity, which may be null, is read once and passed to splashFlow.
        val activity = activity
        viewModel.viewModelScope.launch {
            splashFlow(activity, viewModel, this@SplashFragment)
        }
    }

    override fun onViewReady() {
        // Only an exact true or false changes the dialog; null or any other value leaves it as it
        // is.
        collectFlow(this, viewModel.loadingFlow, suspend { loading: Any? ->
            if (loading == true) showDialog() else if (loading == false) dismissDialog()
        } as Function2<*, *, *>)
        // Any adFlow value that is not a PayloadHolder leads to navigateNext 300 ms later, and a
        // PayloadHolder is ignored.
        collectFlow(this, viewModel.adFlow, suspend { value: Any? ->
            // The state's first value only says that nothing came yet.
            if (value !is PayloadHolder) {
            delay(300)
            navigateNext()
            }
        } as Function2<*, *, *>)
    }

    /**
     * Once onboarding is accepted, this opens home and may open the IAP screen over it; otherwise
     * it opens onboarding, and a missing flag counts as not accepted.
     */
    fun navigateNext() {
        if (AppSettings.instance.get<Boolean>(AppSettings.onboardingAccepted) == true) {
            navigateAndRefresh(this, R.id.homeFragment, null, null, 62)
            // The IAP screen opens only when isLoaded is false and RemoteConfig.isPro is true, and
            // it receives FTUS on a first open (isReady true) and AS otherwise.
            if (!AppSettings.isLoaded && RemoteConfig.isPro) {
                navigateTo(this,
                    R.id.iapFragment,
                    bundleOf(
                        "FROM_POSITION_KEY" to
                            if (AppSettings.isReady) IconPosition.FTUS else IconPosition.AS
                    ), 8
                )
            }
        } else {
            navigateAndRefresh(this, R.id.onboardingFragment, null, null, 62)
        }
    }
}
