package app.billing

import android.util.Log
import com.qonversion.android.sdk.dto.QEntitlement
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes cont with whether the user holds an active entitlement. An error counts as no
 * entitlement, so checks, purchases and restores always end in a Boolean.
 */
class EntitlementsCallback(val cont: Continuation<Any?>, val billing: ScopeHolder) : QonversionEntitlementsCallback {

    override fun onSuccess(entitlements: Map<String, QEntitlement>) {
        cont.resume(entitlements.values.any { it.isActive })
    }

    override fun onError(error: QonversionError) {
        Log.w("Billing", "entitlements failed (${error.code}): ${error.description}")
        cont.resume(false)
    }
}
