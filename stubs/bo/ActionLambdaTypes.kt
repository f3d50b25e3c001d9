// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package bo

/** Renders an annotation argument as name=value. */
object e_2 {
    @JvmField
    val e: (Map.Entry<*, *>) -> CharSequence = { "${it.key}=${it.value}" }
}
