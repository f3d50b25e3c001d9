// Stands in for a renamed kotlinx-coroutines internal that the flow-invariant check merged into
// app.edit.state.EditResultLambda (modes other than 0 and 1) uses: called members only.
package coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A job with the handle that ties it to its parent. */
open class JobSupport {
    @Volatile
    @JvmField
    var parentHandle: Any? = null

    companion object {
        @JvmField
        val PARENT_HANDLE: AtomicReferenceFieldUpdater<JobSupport, Any> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "parentHandle")
    }
}

/** The tie of a child job to its parent. */
interface ChildHandle {
    val parent: kotlinx.coroutines.Job?
}
