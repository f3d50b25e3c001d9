// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package b.b.a.a.e

/** A resolution context: components (a), type parameter resolver (b), default qualifiers (c, d). */
class q_2(val a: Any?, val b: Any?, val c: Any?) {
    val d: Any? = c

    fun b(): q.g_2 = q.g_2(null, a)
}
