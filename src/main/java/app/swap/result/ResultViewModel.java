/*
 * Holds the result screen's inputs and settings, and owns one ResultRepository that ResultUseCase
 * is built on.
 */
package app.swap.result;

import app.edit.state.EditMode;

import app.media.loader.MediaStreamLoader;

import viewmodel.BaseViewModel;

import flows.ResultRepository;
import flows.ResultUseCase;

public final class ResultViewModel extends BaseViewModel {
    public boolean autoSave = true;

    public String sourcePath;

    public String resultPath;

    public EditMode mode = EditMode.TEMPLATE;

    public String templateId;

    public String faceId;

    public String imageUrl;

    public final ResultRepository stateFlow;
    public final ResultUseCase events;


    public ResultViewModel() {
        stateFlow = new ResultRepository(MediaStreamLoader.createCacheConfig());
        // events wraps stateFlow, so the repository must be created first.
        events = new ResultUseCase(stateFlow);
    }
}
