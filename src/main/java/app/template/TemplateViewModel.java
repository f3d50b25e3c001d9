package app.template;

import app.media.loader.MediaStreamLoader;
import app.result.PayloadHolder;
import app.trending.TemplateItem;
import app.trending.VideoItem;

import extensions.FlowHelper;

import j2.i0_2;

import kq.f0_2;
import kq.w_2;

import viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * templates is replaced, never edited in place. Both mapTemplates and TemplateFilterContinuation
 * assign a new list.
 */
public final class TemplateViewModel extends BaseViewModel {

    public final f0_2 playingState;
    public final f0_2 loadingState;
    public final w_2 loadingStateFlow;
    public final f0_2 selectedState;
    public final w_2 selectedStateFlow;
    public final w_2 playingStateFlow;

    public kotlin.jvm.functions.Function0 onPlaybackReady;
    public Integer selectedTemplateId;
    public List<TemplateItem> templates;
    public i0_2 player;
    public TemplateViewModel() {

        // Each of the three states starts from its own createCacheConfig() result, and each flow
        // wraps only its own state.
        PayloadHolder state1 = MediaStreamLoader.createCacheConfig();
        this.loadingState = new f0_2(state1);
        this.loadingStateFlow = new w_2(this.loadingState);

        PayloadHolder state2 = MediaStreamLoader.createCacheConfig();
        this.selectedState = new f0_2(state2);
        this.selectedStateFlow = new w_2(this.selectedState);

        PayloadHolder state3 = MediaStreamLoader.createCacheConfig();
        this.playingState = new f0_2(state3);
        this.playingStateFlow = new w_2(this.playingState);
    }

    public final Integer getTemplateIdAt(Integer position) {
        List<TemplateItem> list = this.templates;
        if (list != null) {
            // -1 is passed for a null position. A null list or no item there returns null.
            TemplateItem item = (TemplateItem) fn.q_2.m1(position != null ? position.intValue() : -1, list);
            if (item != null) {
                return item.id;
            }
        }

        return null;
    }

    public final void selectTemplate(Integer templateId) {
        i0_2 exo = this.player;
        // The player is optional; without one only the list is rebuilt.
        if (exo != null) {
            exo.h();
        }
        // Mode 1 is used here; the re-click path in TemplateSelectionContinuation uses mode 0.
        mapTemplates(new PlayerStateUpdate(templateId, this, 1));
    }

    public final void mapTemplates(kotlin.jvm.functions.Function1 callback) {
        List<TemplateItem> list = this.templates;
        ArrayList list2;
        if (list != null) {
            Iterable iter = list;
            ArrayList list3 = new ArrayList<>(fn.n_2.T0(iter, 10));

            for (Object item : iter) {

                TemplateItem item2 = (TemplateItem) item;
                TemplateItem copy = item2.copy();
                // Only VideoItem copies reach the callback, but every copy is added, so order and
                // size match the old list.
                if (copy instanceof VideoItem) {
                    callback.invoke(copy);
                }

                list3.add(copy);
            }

            list2 = list3;
        } else {
            list2 = null;
        }
        this.templates = list2;
        // This is published even when null, so observers also see a cleared list.
        FlowHelper.emitSuccess(this.playingState, list2);
    }

    /**
     * Rebuilds the displayed templates from the editor's list and selects targetId.
     */
    public final void filterTemplates(List<TemplateItem> source, Integer targetId) {
        new TemplateFilterContinuation(this, source, targetId, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * A playback event from the player (ActionLambda kind 4): the template it names is playing.
     */
    public final void sendEvent(Object event) {
        if (event instanceof PlaybackStateUpdate) {
            Integer itemId = ((PlaybackStateUpdate) event).getItemId();
            mapTemplates(item -> {
                if (itemId != null && ((VideoItem) item).id == itemId) {
                    ((VideoItem) item).state = app.trending.PlayerState.PLAYING;
                }
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
