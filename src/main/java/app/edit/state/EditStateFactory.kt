/*
 * Supplies a new EditStateHolder on each call, so callers share no state.
 */
package app.edit.state

object EditStateFactory : () -> EditStateHolder {
    override fun invoke() = EditStateHolder()
}
