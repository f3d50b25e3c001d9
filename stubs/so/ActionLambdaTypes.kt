// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package so

/** A lazy Java class descriptor: m its context, k its outer class. */
class i_2(val m: b.b.a.a.e.q_2, private val container: Any?, val k: Any?, val descriptor: Any?) {
    fun i(): Any? = container
}

/** A Java package scope. */
class q_2(val c: Any?, val javaPackage: mo.a0_2)

/** A Java package fragment: o its package. */
class v_2(val o: Package) {
    class Package(val g: Any?)
}
