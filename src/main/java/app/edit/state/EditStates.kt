package app.edit.state

import extensions.FlowHelper
import com.evvemex.ai.swap.magic.photo.edit.domain.model.edit.SwapResult

// The Edit view model's two states: the face list (items) and the swap's outcome (error state).

context(holder: EditViewModel)
internal fun resetPending() {
    FlowHelper.startLoading(holder.itemsState)
}

context(holder: EditViewModel)
internal fun emitPending(items: List<FaceItem>) {
    FlowHelper.emitSuccess(holder.itemsState, items)
}

context(holder: EditViewModel)
internal fun resetError() {
    FlowHelper.startLoading(holder.errorState)
}

/** Publishes the swap's result as the outcome. */
context(holder: EditViewModel)
internal fun pendingError(result: SwapResult) {
    FlowHelper.emitSuccess(holder.errorState, result)
}

/** Publishes the swap's failure as the outcome. */
context(holder: EditViewModel)
internal suspend fun errorForward(error: Throwable) {
    @Suppress("UNCHECKED_CAST")
    (ErrorForwardCoroutine(holder, null) as suspend (Throwable) -> Unit).invoke(error)
}
