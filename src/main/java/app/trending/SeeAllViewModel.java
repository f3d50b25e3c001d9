/*
 * View model whose store starts from the payload MediaStreamLoader.createCacheConfig() returns;
 * uiState wraps that same repository, so both fields work on one ResultRepository object.
 */
package app.trending;

import app.media.loader.MediaStreamLoader;
import app.result.PayloadHolder;

import viewmodel.BaseViewModel;

import flows.ResultRepository;
import flows.ResultUseCase;

public final class SeeAllViewModel extends BaseViewModel {
   public final ResultRepository store;
   public final ResultUseCase uiState;

   public SeeAllViewModel() {
      // Create ViewModel store
      PayloadHolder initialPayload = MediaStreamLoader.createCacheConfig();
      ResultRepository repository = new ResultRepository(initialPayload);
      this.store = repository;
      ResultUseCase useCase = new ResultUseCase(repository);
      this.uiState = useCase;
   }
}
