package app.camera

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelExtrasProvider(
    val viewModelLazy: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : () -> w1.b_2 {
    override fun invoke(): w1.b_2 =
        when (kind) {
            else -> {
                // An owner without a default factory falls back to w1.a_2.b instead of failing.
                val hasExtras = (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)
                (hasExtras?.defaultViewModelCreationExtras) ?: w1.a_2.b
            }
        }
}
