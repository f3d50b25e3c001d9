package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/** The upstream flow, with [action] run before its first value. */
class StartingFlow(
    action: suspend (FlowCollector<Any?>) -> Unit,
    upstream: Flow<Any?>,
) : Flow<Any?> by upstream.onStart(action)
