package common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The coroutine of BaseFragment.collectFlow: while the fragment is at least in [state], every
 * value of [flow] goes to [collector], a suspend lambda taking the value (it gets a continuation
 * of the app's own continuation types).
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
            flow.collect { value ->
                suspendCoroutineUninterceptedOrReturn<Any?> { cont -> collector.invoke(value, CollectorContinuation(cont)) }
            }
        }
    }

    private class CollectorContinuation(private val delegate: Continuation<Any?>) :
        continuation.Continuation2, continuations.Continuation2, coroutines.Continuation2 {
        override val context: CoroutineContext
            get() = delegate.context

        override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)
    }
}
