package app.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A server call of the swap: [execute] runs [call] off the main thread and answers its result.
 */
abstract class SwapCallable<P, R>(val source: Any?, val kind: Int) {

    constructor(kind: Int) : this(null, kind)

    abstract suspend fun call(request: P): R

    suspend fun execute(request: P): R = withContext(Dispatchers.IO) { call(request) }
}
