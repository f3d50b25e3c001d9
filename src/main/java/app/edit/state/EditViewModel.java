/*
 * Holds the edit screen's face items and exposes two state flows, one for items and one for
 * errors. Each mutable state starts from MediaStreamLoader.createCacheConfig() and is wrapped in a
 * read-only StateFlow. The constructor launches LoadTemplatesCoroutine in viewModelScope.
 * selectIndex launches ApplyIndexCoroutine, which replaces items and emits through itemsState, and
 * getSelectedItem scans the current items.
 */
package app.edit.state;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import android.graphics.Rect;
import app.trending.TemplateItem;

import viewmodel.BaseViewModel;
import app.media.loader.MediaStreamLoader;
import app.result.PayloadHolder;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public class EditViewModel extends BaseViewModel {
    public List<TemplateItem> candidates;
    public Integer currentId;
    public String originImageUri;
    public List<String> faceWithBgPaths;
    public List<Rect> faceWithBgRects;
    /**
     * An untyped list of FaceItem elements. It stays null until something assigns it, since the
     * constructor leaves it unset.
     */
    public List items;
    public final StateFlow itemsFlow;
    public final MutableStateFlow itemsState;
    public final StateFlow errorFlow;
    public final MutableStateFlow errorState;

    public EditViewModel() {
        PayloadHolder initialItems = MediaStreamLoader.createCacheConfig();
        this.itemsState = StateFlowKt.MutableStateFlow(initialItems);
        // Each read-only flow wraps a state created just before it, so state must come first.
        this.itemsFlow = FlowKt.asStateFlow(this.itemsState);
        PayloadHolder initialError = MediaStreamLoader.createCacheConfig();
        this.errorState = StateFlowKt.MutableStateFlow(initialError);
        this.errorFlow = FlowKt.asStateFlow(this.errorState);
        // The load starts with CoroutineStart.DEFAULT as soon as the view model is built, and it
        // is cancelled along with viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTemplatesCoroutine(this, null));
    }

    // First item marked as selected, or null
    public final FaceItem getSelectedItem() {
        List items = this.items;
        if (items != null) {
            for (Object item : items) {
                // Each element is cast to FaceItem, so any other entry throws ClassCastException.
                // When several items are selected, the first in list order is returned.
                if (((FaceItem) item).selected) {
                    return (FaceItem) item;
                }
            }
        }
        return null;
    }

    public final void selectIndex(Integer index) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyIndexCoroutine(this, index, null));
    }
}
