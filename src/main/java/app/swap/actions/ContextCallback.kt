/*
 * Supplies a Context function that always returns an empty list.
 */
package app.swap.actions

import android.content.Context

object ContextCallback : (Context) -> List<Any> {
  override fun invoke(context: Context): List<Any> {
    return emptyList()
  }
}
