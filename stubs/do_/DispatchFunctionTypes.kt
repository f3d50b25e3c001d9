// Stands in for renamed kotlin-reflect internals that only DispatchFunction's kind 2 (a built-in class lookup, no
// caller of the app reaches it) reads: a module holder and package names.
@file:Suppress("ClassName")

package do_

/** Holds a module; E looks a package view up by its name. */
class k_2(private val module: Module) {
    fun k(): Module = module

    class Module(private val packages: Map<p_2, Any>) {
        fun E(name: p_2): Any? = packages[name]
    }
}

/** A fully qualified package name; c gives a child's name. l is the built-ins package. */
data class p_2(val path: String) {
    fun c(name: ep.f_2): p_2 = p_2("$path.${name.name}")

    companion object {
        @JvmField val l = p_2("kotlin")
    }
}
