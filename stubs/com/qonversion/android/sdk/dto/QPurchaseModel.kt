// Stand-in for the Qonversion SDK's purchase request (see Qonversion.kt).
package com.qonversion.android.sdk.dto

data class QPurchaseModel(val productId: String)
