/*
 * Supplies a `ViewModelProvider.Factory` on demand for a fragment's view models, resolving the
 * lazy store owner only when the factory is requested.
 */
package app.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Uses the owner's default factory when it has one, otherwise the fragment's.
class FragmentViewModelFactoryLambda(val fragment: Fragment, val viewModelLazy: Lazy<ViewModelStoreOwner>, val caseIndex: Int) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here creates the owner, if not already done, at the first factory
        // request.
        val owner = viewModelLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }

}
