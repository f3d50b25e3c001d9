// Stand-in for a library's value factory, as SwitchLambda id 4 asks it for a value.
package lazyvalues

fun interface ValueSource {
    fun create(): Any?
}
