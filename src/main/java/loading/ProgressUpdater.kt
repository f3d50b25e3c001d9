package loading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Moves the shown progress from [start] up to [target], one percent a step, while the swap runs. */
class ProgressUpdater(
    val start: Int,
    val target: Int,
    val viewModel: SwapLoadingViewModel,
    val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (value in start..target) {
            viewModel.progressState.value = value
            delay(STEP_MILLIS)
        }
    }

    companion object {
        const val STEP_MILLIS = 100L
    }
}
