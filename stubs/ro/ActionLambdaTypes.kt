// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package ro

/** Java resolver components; q resolves annotation qualifiers, b finds classes. g is left out of copies. */
class a_2(
    val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?, val f: Any?, val h: Any?, val i: Any?,
    val j: Any?, val k: Any?, val l: Any?, val m: Any?, val n: Any?, val o: Any?, val p: Any?, val q: Qualifiers,
    val r: Any?, val s: Any?, val t: Any?, val u: Any?, val v: Any?, val w: Any?,
) {
    val g: Any? = null

    class Qualifiers {
        fun b(defaults: Any?, annotations: Any?): Any? = defaults
    }
}

/** Type parameter resolver. */
class h_2

/** Java resolver context: a its components. */
class e_2(val a: Any?)
