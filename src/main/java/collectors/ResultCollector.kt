package collectors

import app.imageresult.CompareState
import extensions.FlowHelper
import kotlinx.coroutines.flow.FlowCollector

/** Publishes each value of a task as the view model's successful state. */
class ResultCollector(val viewModel: CompareState, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        FlowHelper.emitSuccess(viewModel.resultFlow, value)
    }
}
