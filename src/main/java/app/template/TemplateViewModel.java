/*
 * Holds the template list shown by the template screen, the video player, and three state flows.
 * The flows publish loading results, the selected position, and the list after playback updates.
 * mapTemplates and TemplateFilterContinuation replace the list with a new list of copies rather
 * than editing items in place, then emit it. selectTemplate and sendEvent change which video is
 * selected or playing.
 */
package app.template;

import app.media.loader.MediaStreamLoader;
import app.trending.TemplateItem;
import app.trending.VideoItem;

import extensions.FlowHelper;

import player.VideoPlayer;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TemplateViewModel extends BaseViewModel {

    public final MutableStateFlow playingState;
    /**
     * Receives startLoading and then the Pair from TemplateFilterContinuation. Each of the three
     * flows starts from MediaStreamLoader.createCacheConfig().
     */
    public final MutableStateFlow loadingState;
    public final StateFlow loadingStateFlow;
    /**
     * Receives the tapped position from TemplateSelectionContinuation, possibly null.
     */
    public final MutableStateFlow selectedState;
    public final StateFlow selectedStateFlow;
    public final StateFlow playingStateFlow;

    /**
     * Run by VideoPlayerListener when playback is ready and set to play; when this is null,
     * nothing runs.
     */
    public kotlin.jvm.functions.Function0 onPlaybackReady;
    public Integer selectedTemplateId;
    public List<TemplateItem> templates;
    public VideoPlayer player;
    public TemplateViewModel() {

        this.loadingState = StateFlowKt.MutableStateFlow(MediaStreamLoader.createCacheConfig());
        this.loadingStateFlow = FlowKt.asStateFlow(this.loadingState);

        this.selectedState = StateFlowKt.MutableStateFlow(MediaStreamLoader.createCacheConfig());
        this.selectedStateFlow = FlowKt.asStateFlow(this.selectedState);

        this.playingState = StateFlowKt.MutableStateFlow(MediaStreamLoader.createCacheConfig());
        this.playingStateFlow = FlowKt.asStateFlow(this.playingState);
    }

    public final Integer getTemplateIdAt(Integer position) {
        List<TemplateItem> list = this.templates;
        if (list != null) {
            // Example: with ids 3, 5, 8, position 1 gives 5, while a position of null or 3 gives
            // null.
            TemplateItem item = (TemplateItem) CollectionsKt.getOrNull(list, position != null ? position.intValue() : -1);
            if (item != null) {
                return item.id;
            }
        }

        return null;
    }

    public final void selectTemplate(Integer templateId) {
        VideoPlayer exo = this.player;
        if (exo != null) {
            exo.pause();
        }
        // The player is paused before the list is rebuilt with a kind-1 update for templateId.
        mapTemplates(new PlayerStateUpdate(templateId, this, 1));
    }

    public final void mapTemplates(kotlin.jvm.functions.Function1 callback) {
        List<TemplateItem> current = this.templates;
        ArrayList updated;
        if (current != null) {
            ArrayList copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));

            for (TemplateItem item : current) {

                TemplateItem copy = item.copy();
                if (copy instanceof VideoItem) {
                    // Only VideoItem copies reach the callback, which is why sendEvent's lambda
                    // can cast to VideoItem. The callback's return value is ignored.
                    callback.invoke(copy);
                }

                copies.add(copy);
            }

            updated = copies;
        } else {
            updated = null;
        }
        this.templates = updated;
        FlowHelper.emitSuccess(this.playingState, updated);
    }

    /**
     * Rebuilds the displayed templates from the editor's list and selects targetId.
     */
    public final void filterTemplates(List<TemplateItem> source, Integer targetId) {
        // Runs the body directly, with no coroutine scope, so the list is replaced and emitted by
        // the time this returns.
        new TemplateFilterContinuation(this, source, targetId, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * A playback event from the player (ActionLambda kind 4): the template it names is playing.
     */
    public final void sendEvent(Object event) {
        if (event instanceof PlaybackStateUpdate) {
            Integer itemId = ((PlaybackStateUpdate) event).getItemId();
            // A null itemId marks nothing as playing, yet the list is still copied and re-emitted.
            mapTemplates(item -> {
                if (itemId != null && ((VideoItem) item).id == itemId) {
                    ((VideoItem) item).state = app.trending.PlayerState.PLAYING;
                }
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
