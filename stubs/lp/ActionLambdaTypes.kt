// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package lp

/** Class ids of descriptors. */
object d_2 {
    @JvmStatic
    fun f(descriptor: Any?): ClassId? = descriptor?.let { ClassId(it.toString()) }

    class ClassId(private val name: String) {
        fun c(): String = name
    }
}
