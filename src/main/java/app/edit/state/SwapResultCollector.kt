/*
 * Converts each emitted SwapResult into an edit-domain result holding the input path, the result
 * URL and the elapsed time, and hands it to the holder's pendingError.
 */
package app.edit.state

import com.evvemex.ai.swap.magic.photo.edit.domain.model.edit.SwapResult as EditSwapResult
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// caseId: 0 swap, 1 face swap, 2 crop
internal class SwapResultCollector(
    private val startTime: Ref.LongRef,
    private val holder: EditViewModel,
    private val inputPath: String,
    private val caseId: Int
) : FlowCollector<SwapResult> {

    override suspend fun emit(value: SwapResult) {
        // Elapsed time counts from the start stamped by the flow's onStart hook; a start of 1000
        // and an emit at 3500 give 2500.
        val elapsed = System.currentTimeMillis() - startTime.element

        with(holder) {
            when (caseId) {
                // Swap and face swap rely on the constructor's default for the last argument,
                // while crop passes false explicitly.
                0, 1 -> pendingError(
                    EditSwapResult(
                        originImage = inputPath,
                        resultImage = value.resultUrl,
                        swapTimeMillis = elapsed,
                    )
                )

                else -> pendingError(
                    EditSwapResult(inputPath, value.resultUrl, elapsed, false)
                )
            }
        }
    }
}
