// Stand-in for the Qonversion SDK's product, offering and entitlement models (see Qonversion.kt).
package com.qonversion.android.sdk.dto

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class QProduct(val qonversionID: String, val priceMicros: Long, val currencyCode: String) {
    /**
     * Always US format, e.g. 39_990_000 micros gives "$39.99", unlike Play's localized price.
     */
    val prettyPrice: String
        get() = NumberFormat.getCurrencyInstance(Locale.US).apply {
            currency = Currency.getInstance(currencyCode)
        }.format(priceMicros / 1_000_000.0)
}

class QOffering(val offeringID: String, val products: List<QProduct>)

class QOfferings(val main: QOffering?)

class QEntitlement(val id: String, val productId: String, val isActive: Boolean)
