// Stand-in for the Qonversion SDK (subscriptions sold through Google Play Billing). No store is
// reached: the catalogue below is all the store offers, nothing is ever charged, so a purchase and
// a restore end in the billing error that the app handles, and the user has no entitlement. Only a
// test may say which products the Play account already owns (ownProductsForTest); then the checks,
// restore and a purchase of such a product report the entitlement.
package com.qonversion.android.sdk

import android.app.Activity
import android.util.Log
import com.qonversion.android.sdk.dto.QEntitlement
import com.qonversion.android.sdk.dto.QOffering
import com.qonversion.android.sdk.dto.QOfferings
import com.qonversion.android.sdk.dto.QProduct
import com.qonversion.android.sdk.dto.QPurchaseModel
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback

class Qonversion private constructor() {

    private val catalogue = listOf(
        QProduct("yearly_1_no_trial", 39_990_000L, "USD"),
        QProduct("weekly_1_no_trial", 4_990_000L, "USD")
    )
    private val owned = linkedSetOf<String>()

    fun checkEntitlements(callback: QonversionEntitlementsCallback) {
        callback.onSuccess(entitlements())
    }

    fun offerings(callback: QonversionOfferingsCallback) {
        callback.onSuccess(QOfferings(QOffering("main", catalogue)))
    }

    fun purchase(activity: Activity, purchaseModel: QPurchaseModel, callback: QonversionEntitlementsCallback) {
        Log.i(TAG, "purchase ${purchaseModel.productId} from ${activity.javaClass.simpleName}")
        when {
            catalogue.none { it.qonversionID == purchaseModel.productId } ->
                callback.onError(QonversionError(QonversionError.PRODUCT_NOT_FOUND, "No product ${purchaseModel.productId}"))
            purchaseModel.productId in owned -> callback.onSuccess(entitlements())
            else -> callback.onError(QonversionError(QonversionError.BILLING_UNAVAILABLE, "Billing is unavailable on this device"))
        }
    }

    fun restore(callback: QonversionEntitlementsCallback) {
        if (owned.isEmpty()) {
            callback.onError(QonversionError(QonversionError.BILLING_UNAVAILABLE, "Billing is unavailable on this device"))
        } else {
            callback.onSuccess(entitlements())
        }
    }

    /** Test-only: from now on the Play account owns exactly productIds (none: unpaid again). */
    fun ownProductsForTest(vararg productIds: String) {
        owned.clear()
        owned.addAll(productIds)
    }

    private fun entitlements(): Map<String, QEntitlement> =
        owned.associate { ENTITLEMENT to QEntitlement(ENTITLEMENT, it, true) }

    companion object {
        private const val TAG = "Qonversion"
        private const val ENTITLEMENT = "premium"

        @JvmField
        val sharedInstance = Qonversion()
    }
}
