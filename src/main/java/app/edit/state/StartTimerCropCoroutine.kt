/*
 * Records the current time as the crop start, then calls resetError.
 */
package app.edit.state

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

context(coroutine: CoroutineScope, holder: EditViewModel)
internal fun startTimerCrop(startTime: Ref.LongRef) {
    startTime.element = System.currentTimeMillis()
    resetError()
}
