package app.imageresult

import extensions.FlowHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Marks the comparison as loading when its task starts. */
class LoadStartHandler(val viewModel: CompareState, val completion: Continuation<Unit>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        FlowHelper.startLoading(viewModel.resultFlow)
    }
}
