package kq

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A MutableStateFlow starting at the given value.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class f0_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)
