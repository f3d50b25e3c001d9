// Stand-in for the Qonversion SDK's callbacks (see Qonversion.kt).
package com.qonversion.android.sdk.listeners

import com.qonversion.android.sdk.dto.QEntitlement
import com.qonversion.android.sdk.dto.QOfferings
import com.qonversion.android.sdk.dto.QonversionError

interface QonversionEntitlementsCallback {
    fun onSuccess(entitlements: Map<String, QEntitlement>)
    fun onError(error: QonversionError)
}

interface QonversionOfferingsCallback {
    fun onSuccess(offerings: QOfferings)
    fun onError(error: QonversionError)
}
