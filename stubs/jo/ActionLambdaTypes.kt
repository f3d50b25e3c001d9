// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package jo

/** A class descriptor built in memory. */
class n_2(
    val container: Any?,
    val name: Any?,
    modality: go.a0_2,
    val kind: go.g_2,
    val supertypes: List<Any?>,
    val storageManager: up.u_2,
) {
    var scope: Any? = null

    fun x0(scope: fo.a_2, constructors: Set<Any?>, primaryConstructor: Any?) {
        this.scope = scope
    }
}
