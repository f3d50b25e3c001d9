/*
 * Builds a crop request for the input path and the selected face, then runs it through an
 * ImageTask flow. Each SwapResult goes to a SwapResultCollector as case 2, and a shared LongRef
 * carries the start time into the elapsed-time calculation.
 */
package app.edit.state

import crop.CropRequest
import app.media.ImageTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

context(coroutine: CoroutineScope, holder: EditViewModel)
internal suspend fun cropRequest(inputPath: String) {
    val request = CropRequest()
    request.imageUrl = null
    request.targetUrl = null
    request.targetPath = inputPath
    // Only demo and user face items supply imageUrl; any other selection, or none, leaves it null.
    when (val item = holder.getSelectedItem()) {
        is FaceDemoItem -> request.imageUrl = item.imageUrl
        is FaceUserItem -> request.imageUrl = item.imageUrl
        else -> {}
    }

    val startTime = Ref.LongRef()
    coroutine.run {
        with(ImageTask(12)) {
            @Suppress("UNCHECKED_CAST")
            val flow = execute(request) as Flow<SwapResult>
            flow.onStart {
                startTimerCrop(startTime)
            }.catch {
                errorForward(it)
            }.collect(SwapResultCollector(startTime, holder, inputPath, 2))
        }
    }
}
