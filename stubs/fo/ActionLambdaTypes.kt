// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package fo

/** Built-ins settings: g() gives the module (a). */
class q_2(val module: Any?, val storageManager: up.u_2, val computation: Any?) {
    fun g(): Settings = Settings(module)

    class Settings(val a: Any?)
}

/** A customizer of a module (a) with its container computation (b); g and h are names. */
class g_2(val a: j_2, val b: (Any?) -> Any?) {
    companion object {
        @JvmField
        val g = ep.f_2("Cloneable")

        @JvmField
        val h = ep.f_2("Serializable")
    }
}

/** A module of built-ins. */
open class j_2 {
    fun h(): j_2 = this
    fun e(): Any? = null
    fun k(): Any? = null
}

/** A member scope of a class descriptor. */
class a_2(val storageManager: up.u_2, val descriptor: jo.n_2)
