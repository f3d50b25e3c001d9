// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package go

/** A constructor descriptor: W() tells a primary one, i() its owner. */
class k_2(private val primary: Boolean, private val owner: Any?) {
    fun W(): Boolean = primary
    fun i(): Any? = owner
}

/** A function descriptor. */
class w_2

/** An annotated descriptor. */
class h_2(val annotations: Any?)

/** Modality of a class. */
enum class a0_2 { FINAL, OPEN, ABSTRACT }

/** Kind of a class. */
enum class g_2 { CLASS, INTERFACE }
