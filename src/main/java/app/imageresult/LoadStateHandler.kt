/*
 * Takes the collector and the thrown error, ignores the collector and emits the error into
 * resultFlow, after LoadStartHandler's loading mark.
 */
package app.imageresult

import extensions.FlowHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Publishes the comparison's failure. */
class LoadStateHandler(val viewModel: CompareState, val completion: Continuation<Unit>?) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        FlowHelper.emitError(viewModel.resultFlow, error)
    }
}
