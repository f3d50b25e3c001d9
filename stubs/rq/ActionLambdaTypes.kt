// Stands in for renamed kotlinx-serialization internals that only the merged lambdas of
// app.swap.actions.ActionLambda reference (kinds no caller of the app reaches): called members only.
@file:Suppress("ClassName")

package rq

/** A serial descriptor. */
open class g_2(val serialName: String)

/** A serial kind; d is the enum kind. */
class o_2 {
    companion object {
        @JvmField
        val d = o_2()
    }
}
