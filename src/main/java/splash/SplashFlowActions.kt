package splash

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs when the splash's remote-config step starts: the minimum splash time counts from here.
 */
class SplashFlowStart(private val viewModel: SplashViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        viewModel.lastShownTime = System.currentTimeMillis()
    }
}

/**
 * When remote config or the entitlement check fails, the splash goes on as for a user who is not
 * premium.
 */
class SplashFlowAction(private val viewModel: SplashViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Log.e("SplashViewModel", "Remote config or entitlement failed", error)
        collector.emit(false)
    }
}

/**
 * When the ads fail to start, the splash goes on without them.
 */
class AdLoadAction(private val viewModel: SplashViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Log.e("SplashViewModel", "Ads failed to start", error)
        collector.emit(Unit)
    }
}
