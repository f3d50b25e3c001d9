// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package vp

/** A type's supertypes. */
class k_2(private val supertypes: List<Any?>) {
    fun c(): List<Any?> = supertypes
}

/** A Kotlin type. */
class b0_2

/** A Kotlin type with its arguments; E0 refines it. */
class p1_2(val type: Any?) {
    fun x0(): List<Argument> = emptyList()

    fun E0(refiner: wp.i_2): p1_2 = this

    /** A type argument: a() tells a star projection, b() its variance. */
    class Argument(private val star: Boolean, private val argumentType: Any?, private val variance: xn.a0_2) {
        fun a(): Boolean = star
        fun getType(): Any? = argumentType
        fun b(): xn.a0_2 = variance
    }
}

/** A lazily computed type. */
class d0_2(val e: () -> Any?)
