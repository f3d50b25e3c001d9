/*
 * Builds the splash startup flow from a trending request, adds a start hook and an action tied to
 * the view model, then collects it into a billing collector.
 */
package splash

import android.app.Activity
import androidx.fragment.app.Fragment
import app.media.ImageTask
import billing.BillingFlowCollector
import kotlinx.coroutines.flow.onStart
import trending.TrendingRequest
import util.withAction

suspend fun splashFlow(
  activity: Activity?,
  viewModel: SplashViewModel,
  fragment: Fragment
) {
  val source = ImageTask(9).execute(
    TrendingRequest(
      activity
    )
  )
  val started = source.onStart(SplashFlowStart(viewModel, null))
  // A null activity throws at the !! below, after the source flow is already built.
  withAction(
    SplashFlowAction(viewModel, null),
    started
  )
    .collect(
      BillingFlowCollector(
        viewModel,
        activity!!,
        fragment,
        1
      )
    )
}
