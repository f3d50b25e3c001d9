package lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the waiting coroutine with Unit when invoked. */
class ResumeLambda(val cont: Continuation<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        cont.resume(Unit)
    }
}
