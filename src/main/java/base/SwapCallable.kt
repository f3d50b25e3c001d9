package base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import params.RequestParams

/** A background task: execute runs dispatch off the main thread and emits its one result. */
abstract class SwapCallable(val taskKind: Int) {
    abstract suspend fun dispatch(req: RequestParams): Any?

    fun execute(params: RequestParams): Flow<Any?> = flow { emit(dispatch(params)) }.flowOn(Dispatchers.IO)
}
