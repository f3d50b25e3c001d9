// Stands in for renamed kotlinx-serialization internals that only the merged lambdas of
// app.swap.actions.ActionLambda reference (kinds no caller of the app reaches): called members only.
@file:Suppress("ClassName")

package tq

/** An enum serializer: c its constants, d its descriptor once built. */
class a0_2(val c: Any?, val d: Any?)

/** The descriptor of an enum, with one element per constant. */
class z_2(name: String, val size: Int) : rq.g_2(name) {
    val elements = mutableListOf<String>()

    fun j(name: String, optional: Boolean) {
        elements.add(name)
    }
}
