/*
 * Sends a face swap request for the input path through an ImageTask flow. It times the request
 * from the start of collection and passes each result to a SwapResultCollector as case 1.
 */
package app.edit.state

import swap.FaceSwapRequest
import app.media.ImageTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

context(coroutine: CoroutineScope, holder: EditViewModel)
internal suspend fun faceSwapRequest(inputPath: String) {
    val request = FaceSwapRequest()
    request.facePath = null
    request.faceUrl = null
    request.rects = null
    request.paths = null
    request.url = inputPath
    // A demo item's image goes in faceUrl while a user item's goes in facePath; other selections
    // leave both null.
    when (val item = holder.getSelectedItem()) {
        is FaceDemoItem -> request.faceUrl = item.imageUrl
        is FaceUserItem -> request.facePath = item.imageUrl
        else -> {}
    }
    // The holder's face-with-background rects and paths replace the nulls set above, whatever the
    // selection.
    request.rects = holder.faceWithBgRects
    request.paths = holder.faceWithBgPaths

    val startTime = Ref.LongRef()
    coroutine.run {
        with(ImageTask(11)) {
            @Suppress("UNCHECKED_CAST")
            val flow = execute(request) as Flow<SwapResult>
            flow.onStart {
                startTimerFace(startTime)
            }.catch {
                errorForward(it)
            }.collect(SwapResultCollector(startTime, holder, inputPath, 1))
        }
    }
}
