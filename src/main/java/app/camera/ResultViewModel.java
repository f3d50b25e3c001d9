/*
 * View model that seeds a ResultRepository with the initial PayloadHolder from ResultFactory and
 * wraps that same repository in a ResultUseCase, so both fields share one store. initialLoad
 * starts true.
 */
package app.camera;

import flows.ResultRepository;
import flows.ResultUseCase;
import app.result.PayloadHolder;
import state.ResultFactory;
import viewmodel.BaseViewModel;

public final class ResultViewModel extends BaseViewModel {
    public final ResultUseCase pageStore;
    public final ResultRepository resultStore;
    public boolean initialLoad = true;

    public ResultViewModel() {
        PayloadHolder initial = ResultFactory.initial();
        ResultRepository resultRepository = new ResultRepository(initial);
        this.resultStore = resultRepository;
        this.pageStore = new ResultUseCase(resultRepository);
    }
}
