package splash

import android.app.Activity
import androidx.fragment.app.Fragment
import app.media.ImageTask
import billing.BillingFlowCollector
import kq.l_2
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
  // The ImageTask(9) source is wrapped by SplashFlowStart, then SplashFlowAction; collect suspends
  // until the flow ends.
  val started = l_2(SplashFlowStart(viewModel, null), source)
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
