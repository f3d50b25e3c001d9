// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package wp

/** Refines types for a module. */
open class i_2 {
    open fun a(descriptor: yp.f_2): Any? = descriptor
}

/** Supertypes computed lazily. */
class l_2(val e: Lazy<Any?>)
