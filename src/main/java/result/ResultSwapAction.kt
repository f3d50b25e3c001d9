package result

import app.ixdanex.App
import app.media.ImageTask
import app.swap.result.ErrorCollectCoroutine
import app.swap.result.ResultEmitter
import app.swap.result.ResultInitCoroutine
import app.swap.result.ResultViewModel
import com.evvemex.ai.swap.magic.photo.edit.R
import gallery.SaveImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * Saves the result image at [path] into the gallery, with the watermark layout [logoId] drawn on it when
 * given, and publishes the saved image's Uri (or the failure) to the result screen's state.
 */
class ResultSwapAction(
    val path: String,
    val logoId: Int?,
    val viewModel: ResultViewModel,
    val autoSave: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val emitter = ResultEmitter(viewModel, autoSave, 0)
        val request = SaveImageRequest(
            path,
            logoId,
            App.getContext().getString(R.string.app_name),
            "IMG_${System.currentTimeMillis()}.jpg",
        )
        ImageTask(8).execute(request)
            .onStart { ResultInitCoroutine(viewModel, null).invoke(emitter, null) }
            .catch { ErrorCollectCoroutine(viewModel, null).invoke(it, null) }
            .collect { emitter.emit(it, null) }
    }
}
