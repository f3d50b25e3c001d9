package app.billing

import com.qonversion.android.sdk.Qonversion
import config.RemoteSettings

/**
 * The billing module: the Qonversion client, taken on first use, and the remote settings of the
 * start-up's ads config.
 */
class ScopeHolder {
    @JvmField
    val client: Lazy<Qonversion> = lazy(SharedInstanceProvider)
    @JvmField
    val value: Lazy<RemoteSettings> = lazy { RemoteSettings() }
}
