// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package fj

/** Builds the invariant projection of a type. */
object c_2 {
    @JvmStatic
    fun e(type: Any?): xn.z_2 = xn.z_2(xn.a0_2.INVARIANT, type)
}
