/*
 * A suspend function object passed directly as a launch block. It bundles the constructor values
 * into ImageResultParams and gets a flow from SwapTask. It wraps that flow first with
 * LoadStartHandler and then with LoadStateHandler, both bound to the view model, and collects it
 * into ResultCollector.
 */
package app.imageresult

import collectors.ResultCollector
import flows.StartingFlow
import util.withAction
import kotlinx.coroutines.CoroutineScope
import params.ImageResultParams
import tasks.SwapCallable
import usecase.SwapTask

class LoadImageResultJob(
    val originUri: String?,
    val originPath: String?,
    val originImage: String?,
    val resultPath: String?,
    val resultUrl: String?,
    val originName: String,
    val resultName: String,
    val viewModel: CompareState,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val params = ImageResultParams(
            originUri,
            originPath,
            originImage,
            resultPath,
            resultUrl,
            originName,
            resultName,
        )
        val task: SwapCallable = SwapTask(6)
        val flow = task.execute(params)
        val startHandler = LoadStartHandler(viewModel, null)
        val started = StartingFlow(startHandler, flow)
        val handled = withAction(LoadStateHandler(viewModel, null), started)
        handled.collect(ResultCollector(viewModel, 2))
    }

}
