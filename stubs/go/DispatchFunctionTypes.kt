// Stands in for renamed kotlin-reflect internals that only DispatchFunction's kinds 4 and 5 read (no caller of the
// app reaches them): a member descriptor and the visibility checks.
@file:Suppress("ClassName")

package go

/** A member descriptor: its visibility, and i_5 its containing declaration. */
class c_2(val visibility: Any?, private val container: Any?) {
    fun i_5(): Any? = container
}

/** Visibility checks: e tells a private visibility; c finds the member invisible from a class, or null. */
object r_2 {
    const val PRIVATE = "private"

    @JvmField val m: Any? = null

    fun e(visibility: Any?): Boolean = visibility == PRIVATE

    @Suppress("UNUSED_PARAMETER")
    fun c(receiver: Any?, descriptor: c_2, from: Any?): c_2? = if (e(descriptor.visibility)) descriptor else null
}
