package loading

import app.edit.state.EditMode
import app.edit.state.faceSwapRequest
import app.edit.state.swapRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Starts the swap the Edit screen asked for: the selected face into the selected template's image, or
 * into the faces cut from the user's own image.
 */
class LoadEditModeAction(
    val mode: EditMode,
    val viewModel: SwapLoadingViewModel,
    val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(scope) {
            with(viewModel) {
                when (mode) {
                    EditMode.TEMPLATE -> swapRequest(candidates?.find { it.id == currentId }?.imageUrl ?: "")
                    EditMode.UPLOADED_IMAGE -> faceSwapRequest(originImageUri ?: "")
                }
            }
        }
    }
}
