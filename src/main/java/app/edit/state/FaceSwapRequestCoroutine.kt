package app.edit.state

import app.edit.request.FaceSwapRequest
import app.media2.ImageTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

context(coroutine: CoroutineScope, holder: EditViewModel)
internal suspend fun faceSwapRequest(inputPath: String) {
    // Fields are cleared, then one face URL is set from the selection, then the holder's current
    // results and previews are attached.
    val request = FaceSwapRequest()
    request.userFaceUrl = null
    request.demoFaceUrl = null
    request.results = null
    request.previews = null
    request.sourceUrl = inputPath
    when (val item = holder.getSelectedItem()) {
        is FaceDemoItem -> request.demoFaceUrl = item.imageUrl
        is FaceUserItem -> request.userFaceUrl = item.imageUrl
        else -> {}
    }
    request.results = holder.results
    request.previews = holder.previews

    val startTime = Ref.LongRef()
    coroutine.run {
        with(ImageTask(11)) {
            val flow = dispatch(request)
            // startTime is shared, so the collector measures from this hook. catch covers only
            // upstream failures.
            flow.onStart {
                startTimerFace(startTime)
            }.catch {
                errorForward(it)
            }.collect(SwapResultCollector(startTime, holder, inputPath, 1))
        }
    }
}
