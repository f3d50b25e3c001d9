/*
 * A shared three-argument function that ignores its arguments and returns Unit.
 */
package functional

object NoOp3 : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = Unit
}
