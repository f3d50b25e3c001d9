// Stands in for a renamed kotlin-reflect internal that only DispatchFunction's kind 4 reads: a collector of
// overridden descriptors.
@file:Suppress("ClassName")

package po

class a_2(val d: Sink) {
    fun interface Sink {
        fun b(descriptor: go.c_2)
    }
}
