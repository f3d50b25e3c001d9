// Stand-in for Firebase Auth's reCAPTCHA continuations (AppUtils.checkEmailProviderWithRecaptcha): kind 20 follows
// a reCAPTCHA token fetch, kind 19 a token request. No reCAPTCHA service is reachable here (every fetch fails), so
// both hand the finished task on, its result or its failure.
package app.chains

import app.callbacks.TokenContinuation
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class RecaptchaContinuation(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val continuation: TokenContinuation,
    private val kind: Int,
) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = task
}
