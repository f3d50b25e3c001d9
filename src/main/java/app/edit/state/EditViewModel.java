package app.edit.state;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import android.graphics.Rect;
import app.trending.TrendingItem2;

import viewmodel.BaseViewModel;
import app.media.loader.MediaStreamLoader;
import app.result.PayloadHolder;
import kq.f0_2;
import kq.w_2;

public class EditViewModel extends BaseViewModel {
    public List<TrendingItem2> candidates;
    public Integer currentId;
    public String originImageUri;
    public List<String> faceWithBgPaths;
    public List<Rect> faceWithBgRects;
    public List items;
    public final w_2 itemsFlow;
    public final f0_2 itemsState;
    public final w_2 errorFlow;
    public final f0_2 errorState;

    public EditViewModel() {
        PayloadHolder initialItems = MediaStreamLoader.createCacheConfig();
        this.itemsState = new f0_2(initialItems);
        // Each w_2 wraps a state created just before it, so state must come first.
        this.itemsFlow = new w_2(this.itemsState);
        PayloadHolder initialError = MediaStreamLoader.createCacheConfig();
        this.errorState = new f0_2(initialError);
        this.errorFlow = new w_2(this.errorState);
        // Loading is launched last, once both states exist for it to write to.
        yi.q_2.q0(ViewModelKt.getViewModelScope(this), null, new LoadTemplatesCoroutine(this, null), 3);
    }

    // First item marked as selected, or null
    public final FaceItem getSelectedItem() {
        // The field is read once, so a list swapped in by ApplyIndexCoroutine cannot change
        // mid-loop.
        List items = this.items;
        if (items != null) {
            for (Object item : items) {
                if (((FaceItem) item).selected) {
                    return (FaceItem) item;
                }
            }
        }
        return null;
    }

    public final void selectIndex(Integer index) {
        // items and itemsState change inside the launched coroutine, not in this method.
        yi.q_2.q0(ViewModelKt.getViewModelScope(this), null, new ApplyIndexCoroutine(this, index, null), 3);
    }
}
