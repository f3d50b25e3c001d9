// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package ep

/** A name. */
data class f_2(val name: String) {
    companion object {
        @JvmStatic
        fun h(name: String): f_2 = f_2(name)
    }
}
