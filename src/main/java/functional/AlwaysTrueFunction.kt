/*
 * A predicate that answers true for any argument, null included.
 */
package functional

object AlwaysTrueFunction : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
