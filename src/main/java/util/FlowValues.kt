package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch

/**
 * Publishes a value to a view model's state.
 */
fun postValue(state: MutableStateFlow<Any?>, value: Any?) {
    state.value = value
}

/**
 * The flow with [action] run on its failure; the action may emit a value in place of the
 * failed ones.
 */
fun withAction(action: suspend FlowCollector<Any?>.(Throwable) -> Unit, flow: Flow<Any?>): Flow<Any?> =
    flow.catch(action)
