package common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The coroutine of BaseFragment.collectFlow: while the fragment is at least in [state], every
 * value of [flow] goes to [collector] (a suspend lambda taking the value).
 */
class CollectBlock(
    private val fragment: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val collector: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(state) {
            @Suppress("UNCHECKED_CAST")
            flow.collect(collector as suspend (Any?) -> Unit)
        }
    }
}
