package flows

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state a view model publishes: a MutableStateFlow starting at the given value.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ResultRepository(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)
