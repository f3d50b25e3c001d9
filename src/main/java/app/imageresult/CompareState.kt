package app.imageresult

import app.media.loader.MediaStreamLoader
import com.evvemex.ai.swap.magic.photo.edit.domain.model.result.CompareImageResult
import flows.ResultRepository
import flows.ResultUseCase
import viewmodel.BaseViewModel

/** The comparison's view model: the loaded before/after files and the state of their loading. */
class CompareState : BaseViewModel() {
    @JvmField
    var result: CompareImageResult? = null
    val resultFlow = ResultRepository(MediaStreamLoader.createCacheConfig())
    val uiState = ResultUseCase(resultFlow)
}
