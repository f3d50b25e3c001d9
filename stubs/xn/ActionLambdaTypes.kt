// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package xn

/** A type projection: variance and type; c is the star projection. */
class z_2(val a: a0_2?, val b: Any?) {
    companion object {
        @JvmField
        val c = z_2(null, null)
    }
}

/** Variance of a type projection. */
enum class a0_2 { INVARIANT, IN, OUT }
