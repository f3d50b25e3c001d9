// Stand-in for a library's value-holder interface: unwrap gives the held value.
package holder

interface Holder {
    fun unwrap(): Any?
}
