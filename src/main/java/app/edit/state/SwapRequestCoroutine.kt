/*
 * Sends a swap request for the input path and the selected face through an ImageTask flow and
 * passes each result to a SwapResultCollector as case 0.
 */
package app.edit.state

import swap.SwapRequest
import app.media.ImageTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

context(coroutine: CoroutineScope, holder: EditViewModel)
internal suspend fun swapRequest(inputPath: String) {
    val request = SwapRequest(null, null, null, null)
    request.imageUrl = inputPath
    when (val item = holder.getSelectedItem()) {
        is FaceDemoItem -> request.faceUrl = item.imageUrl
        is FaceUserItem -> request.facePath = item.imageUrl
        else -> {}
    }

    val startTime = Ref.LongRef()
    coroutine.run {
        with(ImageTask(10)) {
            @Suppress("UNCHECKED_CAST")
            val flow = execute(request) as Flow<SwapResult>
            // onStart stamps the shared LongRef before the upstream work begins, and catch only
            // sees upstream failures, so exceptions thrown inside the collector do not reach
            // errorForward.
            flow.onStart {
                startTimer(startTime)
            }.catch {
                errorForward(it)
            }.collect(SwapResultCollector(startTime, holder, inputPath, 0))
        }
    }
}
