// Stand-in for the Qonversion SDK's error (see Qonversion.kt).
package com.qonversion.android.sdk.dto

class QonversionError(val code: Int, val description: String) {
    companion object {
        const val BILLING_UNAVAILABLE = 3
        const val PRODUCT_NOT_FOUND = 4
    }
}
