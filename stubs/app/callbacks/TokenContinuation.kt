// Stand-in for Firebase Auth's token-request continuation (AppUtils): hands a finished token task on unchanged, so
// the next continuation sees its result or its failure.
package app.callbacks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class TokenContinuation(val owner: Any, val kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = task
}
