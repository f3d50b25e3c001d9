// Stands in for the renamed lifecycle-viewmodel-ktx accessor of a view model's coroutine scope
// (ViewModel.viewModelScope), called as z0_2.e(viewModel) by the app's view models and listeners.
@file:Suppress("ClassName")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object z0_2 {
    /** The view model's scope: cancelled when the view model is cleared, runs on the main thread. */
    @JvmStatic
    fun e(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
