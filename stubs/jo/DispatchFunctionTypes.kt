// Stands in for renamed kotlin-reflect internals that only DispatchFunction's kinds 2 and 3 read (no caller of the
// app reaches them): a package view with its member scope, and a type translator with its lazy type.
@file:Suppress("ClassName")

package jo

/** A package view; i is its member scope. */
class a0_2(val i: Scope) {
    fun interface Scope {
        fun d(name: ep.f_2, location: no.d_2): Any?
    }
}

/** A type translator; d.d computes its type. */
class a_2(val d: LazyType) {
    class LazyType(val d: () -> Any?)
}
