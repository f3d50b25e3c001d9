package app.imageresult

import app.camera.FragmentActionCallback
import app.result.PayloadHolder
import extensions.FlowHelper
import kotlin.coroutines.Continuation

/** Shows each state of the comparison on the fragment (FragmentActionCallback kind 3). */
class ResultStateCollector(val fragment: ImageResultFragment, val completion: Continuation<Unit>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val payload = value as PayloadHolder
        FlowHelper.handleResult(fragment, payload, FragmentActionCallback(fragment, payload, 3))
    }
}
