package crop

import app.billing.ResultExtractor
import app.network.Api
import app.usecase.SwapCallable
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapResult

/** The crop call of ImageTask: answers the URL of the target's face region with the face put in. */
class CropApiTask(kind: Int) : SwapCallable<CropApiRequest, SwapResult>(kind) {
    override suspend fun call(request: CropApiRequest): SwapResult {
        val api = Api.client(this)
        return SwapResult(resultUrl = Api.call(api.crop(request), ResultExtractor.swapResultUrlExtractor) as String)
    }
}
