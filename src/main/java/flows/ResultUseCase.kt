package flows

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/**
 * The read-only view of a view model's state that screens collect.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ResultUseCase(state: StateFlow<Any?>) : StateFlow<Any?> by state
