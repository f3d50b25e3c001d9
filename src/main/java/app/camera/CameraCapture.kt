package app.camera

import app.result.ErrorCode
import app.result.PayloadHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether a taken picture is still being written: the camera's state is loading. */
val ResultViewModel.isCapturing: Flow<Boolean>
    get() = pageStore.map { (it as? PayloadHolder)?.error?.code == ErrorCode.LOADING }
