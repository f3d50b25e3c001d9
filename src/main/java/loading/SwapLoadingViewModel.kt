package loading

import app.edit.state.EditViewModel
import flows.ResultRepository
import flows.ResultUseCase

/** The loading screen's view model: the Edit state it swaps from, and the progress it shows. */
class SwapLoadingViewModel : EditViewModel() {
    val progressState = ResultRepository(0)
    val progress = ResultUseCase(progressState)

    // Set once the swap and its progress are launched; a recreated screen keeps this view model
    // and its running jobs, so it launches them only once.
    var launched = false
}
