package app.camera

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(
    val viewModelLazy: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        when (kind) {
            else -> {
                // An owner without a default factory falls back to CreationExtras.Empty instead of failing.
                val hasExtras = (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)
                (hasExtras?.defaultViewModelCreationExtras) ?: CreationExtras.Empty
            }
        }
}
