/*
 * Turns a network response into a domain result, with the mode fixed at construction and four
 * shared instances in the companion. Modes 0 and 1 pass the swap payload to MediaStreamLoader and
 * return its result id. Mode 2 copies the result URL into a SwapResult, and any other mode copies
 * an upload payload into an UploadResult. In every mode the first argument must be a
 * RetrofitFactory and the second must match the mode's response type, or the casts throw.
 */
package app.billing

import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapResult
import com.evvemex.ai.swap.magic.photo.edit.domain.model.upload.UploadResult

import app.mapping.PropertyCopier
import app.media.loader.MediaStreamLoader
import propertyrefs.FileUrlProperty
import propertyrefs.PropertyRefFactory
import propertyrefs.ResultUrlProperty
import app.remote.SwapResponse
import app.swapurl.ResultUrlHolder
import app.swapurl.SwapUrlResponse
import app.upload.FileUrlHolder
import app.upload.UploadResponse
import network.RetrofitFactory

class ResultExtractor(val mode: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0, 1 -> {
                val client = p1 as RetrofitFactory
                val body = p2 as SwapResponse
                extractResultId(client, body)
            }
            2 -> {
                p1 as RetrofitFactory
                val response = p2 as SwapUrlResponse
                // A null data payload throws here. Only a null resultUrl on the copied result
                // falls back to an empty string.
                val holder = response.data!!
                val copier = PropertyCopier(ResultUrlHolder::class, SwapResult::class)
                (copier
                    .apply { addExtension(ResultUrlProperty, PropertyRefFactory.RESULT_URL) }
                    .invoke(holder) as SwapResult)
                    .resultUrl ?: ""
            }
            else -> {
                p1 as RetrofitFactory
                val response = p2 as UploadResponse
                val holder = response.data!!
                val copier = PropertyCopier(FileUrlHolder::class, UploadResult::class)
                copier.apply { addExtension(FileUrlProperty, PropertyRefFactory.FILE_URL) }
                    .invoke(holder)
            }
        }
    }

    /**
     * Returns an empty string when the loaded swap result has no id, but throws when the response
     * has no data.
     */
    fun extractResultId(client: RetrofitFactory, body: SwapResponse): String {
        val data = body.data!!
        val swapResult = MediaStreamLoader.executeSwap(data)
        return swapResult.resultId ?: ""
    }

    companion object {
        val resultIdExtractor = ResultExtractor(0)
        val fallbackResultIdExtractor = ResultExtractor(1)
        val swapResultUrlExtractor = ResultExtractor(2)
        val uploadResultExtractor = ResultExtractor(3)
    }
}
