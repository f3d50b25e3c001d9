package result

import app.ixdanex.App
import app.media.ImageTask
import app.swap.result.ErrorHandleCoroutine
import app.swap.result.ResultEmitter
import app.swap.result.ResultRetryCoroutine
import app.swap.result.ResultViewModel
import com.evvemex.ai.swap.magic.photo.edit.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import video.VideoRequest

/**
 * Downloads the result video at [url] into the gallery and publishes the saved video's Uri (or the failure)
 * to the result screen's state. A video gets no watermark, so [logoId] is not drawn.
 */
class SaveVideoResult(
    val url: String?,
    val logoId: Int?,
    val viewModel: ResultViewModel,
    val autoSave: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val emitter = ResultEmitter(viewModel, autoSave, 1)
        val request = VideoRequest(
            url,
            App.getContext().getString(R.string.app_name),
            "VID_${System.currentTimeMillis()}.mp4",
        )
        ImageTask(VIDEO_KIND).execute(request)
            .onStart { ResultRetryCoroutine(viewModel, null).invoke(emitter, null) }
            .catch { ErrorHandleCoroutine(viewModel, null).invoke(it, null) }
            .collect { emitter.emit(it, null) }
    }

    companion object {
        /** ImageTask's kinds from 14 on download a video. */
        const val VIDEO_KIND = 14
    }
}
