package app.billing

import com.qonversion.android.sdk.Qonversion

/**
 * The billing module: the Qonversion client, taken on first use.
 */
class ScopeHolder {
    @JvmField
    val client: Lazy<Qonversion> = lazy(SharedInstanceProvider)
}
