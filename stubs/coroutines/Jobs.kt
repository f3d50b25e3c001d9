// Stands in for a renamed kotlinx-coroutines internal that the flow-invariant check merged into
// app.edit.state.EditResultLambda (modes other than 0 and 1) uses: called members only.
package coroutines

import kotlin.coroutines.CoroutineContext

object Jobs {
    /** The context key of a coroutine's Job. */
    @JvmField
    val KEY: CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}
