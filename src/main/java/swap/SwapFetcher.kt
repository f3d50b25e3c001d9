/*
 * Fetches a face swap result in two network steps through the MediaHelper from Providers.eventBus.
 * It starts the swap on the main endpoint to get an id, then requests the result, repeating that
 * request while the server answers 405.
 */
package swap

import app.error.HttpException
import app.provider.Providers
import app.shape.MediaHelper
import app.swaprequest.SwapRequest
import app.usecase.SwapCallable
import app.variant.VariantFactory
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapResult
import kotlinx.coroutines.delay
import java.net.HttpURLConnection

class SwapFetcher : SwapCallable<SwapRequest, SwapResult> {

    constructor(variant: Int) : super(if (variant != 1) com.facebook.l_2(12) else VariantFactory(12), 6)

    constructor(value: Int, marker: Int) : super(value)

    override suspend fun call(request: SwapRequest): SwapResult {
        return fetchSwap(request)
    }

    suspend fun fetchSwap(request: SwapRequest): SwapResult {
        // A missing URL throws IllegalArgumentException with these messages before any request is
        // made.
        val faceUrl = requireNotNull(request.faceUrl) { "Face url is null" }
        val targetUrl = requireNotNull(request.imageUrl) { "Image url is null" }
        val mediaHelper = Providers.eventBus

        val swapUrl = mediaHelper.querySwapUrl(
            imageUrl = faceUrl,
            targetUrl = targetUrl,
            forceJwt = true,
        )

        return fetchSwapWithRetry(mediaHelper, swapUrl, 3)
    }

    // Retries after a short pause while the server answers 405, up to the given number of attempts
    suspend fun fetchSwapWithRetry(
        mediaHelper: MediaHelper,
        swapUrl: String,
        attempts: Int,
    ): SwapResult {
        try {
            return mediaHelper.querySwapResult(swapUrl)
        } catch (exception: HttpException) {
            // With 3 attempts, the result query runs at most three times, with two one-second
            // pauses between them. Any other HTTP code, or a 405 on the last attempt, is rethrown
            // at once.
            if (exception.code != HttpURLConnection.HTTP_BAD_METHOD || attempts - 1 <= 0) {
                throw exception
            }
            delay(1000L)
        }
        return fetchSwapWithRetry(
            mediaHelper, swapUrl, attempts - 1,
        )
    }
}
