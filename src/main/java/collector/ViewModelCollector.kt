package collector

import kotlinx.coroutines.flow.FlowCollector
import splash.SplashViewModel
import util.postValue

/**
 * Collects a splash step's results into the view model: kind 3 posts each one to adState, which
 * lets the splash move on.
 */
class ViewModelCollector(private val viewModel: SplashViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 3) {
            postValue(viewModel.adState, value)
        }
    }
}
