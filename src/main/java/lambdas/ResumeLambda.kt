package lambdas

import functions.ConfirmAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the waiting coroutine with Unit when invoked. */
class ResumeLambda(val cont: Continuation<Any?>, val kind: Int) : ConfirmAction {
    override fun invoke(): Any {
        cont.resume(Unit)
        return Unit
    }
}
