/*
 * Hands out the Qonversion SDK's shared instance on each invocation.
 */
package app.billing

import com.qonversion.android.sdk.Qonversion

object SharedInstanceProvider : () -> Qonversion {
    override fun invoke(): Qonversion {
        return Qonversion.sharedInstance
    }
}
