// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package rp

/** Deserialization context: a holds the components. */
class k0_2(val a: k0_2.Components) {
    class Components(val c: Any?, val d: Any?)
}

/** Deserialization components: e loads annotations. */
class l_2(val e: AnnotationLoader) {
    interface AnnotationLoader {
        fun c(proto: zo.q0_2, nameResolver: bp.f_2): List<Any?>
        fun b(member: Any?, kind: zo.t_2): Any?
    }
}
