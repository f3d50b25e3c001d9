package billing

import android.app.Activity
import app.media.ImageTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import purchase.PurchaseRequest
import util.FlowHelper

/**
 * Buys planId and publishes the purchase state: loading, then a PurchaseResult (success when the
 * store reports an active entitlement; price as its message), or the error.
 */
class PurchaseCoroutine(
    val activity: Activity,
    val planId: String,
    val viewModel: IapViewModel,
    val price: String,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ImageTask(4).execute(PurchaseRequest(activity, planId))
            .onStart { FlowHelper.collectResults(viewModel.purchaseState) }
            .catch { FlowHelper.emitError(viewModel.purchaseState, it) }
            .collect { entitled ->
                val result = PurchaseResult()
                result.success = entitled == true
                result.purchaseId = planId
                result.message = price
                FlowHelper.emitSuccess(viewModel.purchaseState, result)
            }
    }
}
