// Stands in for renamed kotlin-reflect internals that only the merged lambdas of app.swap.actions.ActionLambda
// reference (kinds no caller of the app reaches): called members only, no reflection behind them.
@file:Suppress("ClassName")

package ao

/** A type with its arguments (c) and its Java type computation. */
class t1_2(val type: Any?, val computeJavaType: Function0<*>?) {
    val c: vp.p1_2 = vp.p1_2(type)
}

/** Computes the Java type of a t1_2's argument list. */
class s1_2(val type: t1_2, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = type.computeJavaType?.invoke()
}

/** Computes the Java type of one argument. */
class r1_2(val type: t1_2, val index: Int, val javaTypes: Lazy<Any?>) : () -> Any? {
    override fun invoke(): Any? = (javaTypes.value as? List<*>)?.getOrNull(index)
}

/** A class's members (i) and the JVM signature looked up in them (j). */
class l0_2(val i: Members, val j: String) {
    /** q(): the constructors; r(name): the functions of that name. */
    class Members(private val constructors: Collection<Any?>, private val functions: Map<ep.f_2, Collection<Any?>>) {
        fun q(): Collection<Any?> = constructors
        fun r(name: ep.f_2): Collection<Any?> = functions[name].orEmpty()
    }
}

/** Maps a descriptor to its JVM signature. */
object a2_2 {
    @JvmStatic
    fun c(descriptor: Any?): Signature = Signature(descriptor.toString())

    class Signature(private val value: String) {
        fun a(): String = value
    }
}

/** Renders a candidate member for an error message. */
object b_2 {
    @JvmField
    val l: (Any?) -> CharSequence = { it.toString() }
}
