package billing

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector
import splash.SplashViewModel

/**
 * Receives the splash's entitlement check and starts the splash's ads step with it: premium users
 * skip the ads.
 */
class BillingFlowCollector(
    val viewModel: SplashViewModel,
    val activity: Activity,
    val fragment: Fragment,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        SplashViewModel.loadAds(viewModel, value as Boolean, activity, fragment)
    }
}
