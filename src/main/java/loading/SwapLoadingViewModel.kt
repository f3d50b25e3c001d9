package loading

import app.edit.state.EditViewModel
import flows.ResultRepository
import flows.ResultUseCase

/** The loading screen's view model: the Edit state it swaps from, and the progress it shows. */
class SwapLoadingViewModel : EditViewModel() {
    val progressState = ResultRepository(0)
    val progress = ResultUseCase(progressState)
}
