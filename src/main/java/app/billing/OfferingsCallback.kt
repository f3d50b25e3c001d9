package app.billing

import com.qonversion.android.sdk.dto.QOfferings
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes cont with the products of the main offering, or with the store's error.
 */
class OfferingsCallback(val cont: Continuation<Any?>, val billing: ScopeHolder) : QonversionOfferingsCallback {

    override fun onSuccess(offerings: QOfferings) {
        cont.resume(offerings.main?.products.orEmpty())
    }

    override fun onError(error: QonversionError) {
        cont.resumeWithException(IllegalStateException(error.description))
    }
}
