/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving it on first call. The result
 * is the same for every kind.
 */
package app.camera

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    val viewModelLazy: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        when (kind) {
            else -> {
                val owner = this.viewModelLazy.value
                owner.viewModelStore
            }
        }
}
