// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package q

/** A type being built: h() and i() refine it, k() gives the type. */
class g_2(val storageManager: up.u_2?, val module: Any?) {
    fun h(): g_2 = this
    fun i(argument: Any?): g_2 = this
    fun <T> k(): T = throw UnsupportedOperationException("no types behind this stand-in")
}
