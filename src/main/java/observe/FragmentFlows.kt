package observe

import app.ui.BaseFragment
import kotlinx.coroutines.flow.Flow

object FragmentFlows {
    /** Hands each value of the flow to the collector while the fragment is started. */
    @JvmStatic
    fun observe(fragment: BaseFragment<*>, flow: Flow<Any?>, collector: suspend (Any?) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        BaseFragment.collectFlow(fragment, flow, collector as Function2<Any?, Any?, Any?>)
    }
}
