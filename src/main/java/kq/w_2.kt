package kq

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/**
 * The read-only view of a state flow.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class w_2(state: StateFlow<Any?>) : StateFlow<Any?> by state
