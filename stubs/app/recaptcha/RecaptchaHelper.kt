// Stand-in for Firebase Auth's reCAPTCHA helper (AppUtils.checkEmailProviderWithRecaptcha): its project config, when
// one was fetched, and the token fetch. No reCAPTCHA service is reachable here, so a fetch fails.
package app.recaptcha

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction

class RecaptchaHelper(val config: Any?) {
    @Suppress("UNUSED_PARAMETER")
    fun fetchRecaptchaToken(token: String?, forceRefresh: Boolean, action: RecaptchaAction): Task<Any?> =
        Tasks.forException(UnsupportedOperationException("reCAPTCHA is not available"))
}
