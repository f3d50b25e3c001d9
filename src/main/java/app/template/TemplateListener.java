package app.template;

import androidx.lifecycle.ViewModelKt;

import app.trending.ImageItem;
import app.trending.TrendingPlayerCallbacks;
import app.trending.VideoItem;
import app.ui.BaseFragment;

import com.evvemex.ai.swap.magic.photo.edit.presentation.trending.seeall.TrendingSeeAllFragment;

import app.swap.actions.ActionLambda;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.ScreenHelpers;

/**
 * Handles user interactions with trending media items (image or video)
 * within the template list screen or the trending "see all" screen.
 *
 * <p>This listener bridges template items with media playback and
 * triggers template-specific selection or full edit actions.</p>
 *
 * @see TrendingPlayerCallbacks
 */
public final class TemplateListener implements TrendingPlayerCallbacks {

    public final BaseFragment host;

    /**
     * In mode 0 the host must be a TemplateListFragment; in any other mode it must be a
     * TrendingSeeAllFragment. Otherwise the casts below throw ClassCastException.
     */
    public final int mode;

    public TemplateListener(BaseFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Invoked when a trending image item is clicked or selected.
     *
     * <p>In the template list it updates the selected template; on the
     * trending screen it opens the full edit flow for the item.</p>
     *
     * @param image the selected image item, or {@code null}
     */
    @Override
    public void bindImage(ImageItem image) {

        switch (mode){
            case 0 ->{
                BaseFragment hostRef = host;
                TemplateListFragment host = (TemplateListFragment) hostRef;
                TemplateViewModel viewModel = host.getViewModel();
                // A null item gives a null id, and the selection coroutine then finds no clicked
                // item.
                Integer id = (image != null) ? image.id : null;
                // The clicked id is compared against the item at the fragment's current selected
                // position. Only the coroutine decides whether anything changes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TemplateSelectionContinuation(
                                viewModel,
                                host.getSelectedPosition(),
                                id, null));
            }

            default ->{
                BaseFragment hostRef = host;
                TrendingSeeAllFragment host = (TrendingSeeAllFragment) hostRef;
                // bindVideo makes the same two calls, but passes 7 instead of 6 to ActionLambda.
                ScreenHelpers.logTemplateClick(host, host.section, image);
                ScreenHelpers.showInterstitial(host, "full_edit", new ActionLambda(6, host, image));
            }
        }
    }

    /**
     * Invoked when a trending video item is clicked or selected.
     *
     * <p>In the template list it updates the selected template; on the
     * trending screen it opens the full edit flow for the item.</p>
     *
     * @param video the selected video item, or {@code null}
     */
    @Override
    public void bindVideo(VideoItem video) {
        switch (mode){
            case 0 ->{
                BaseFragment hostRef = host;
                TemplateListFragment host = (TemplateListFragment) hostRef;
                TemplateViewModel viewModel = host.getViewModel();
                // A null video gives a null id, handled the same way as a null image.
                Integer id = (video != null) ? video.id : null;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TemplateSelectionContinuation(
                                viewModel,
                                host.getSelectedPosition(),
                                id, null));
            }
            default ->{
                BaseFragment hostRef = host;
                TrendingSeeAllFragment host = (TrendingSeeAllFragment) hostRef;
                ScreenHelpers.logTemplateClick(host, host.section, video);
                ScreenHelpers.showInterstitial(host, "full_edit", new ActionLambda(7, host, video));
            }
        }
    }

    /**
     * Returns the player instance used to control media playback.
     *
     * @return the view model's player in the template list, otherwise {@code null}
     */
    @Override
    public androidx.media3.common.Player getPlayer() {
        switch (mode){
            case 0 ->{
                BaseFragment hostRef = host;
                TemplateListFragment host = (TemplateListFragment) hostRef;
                TemplateViewModel viewModel = host.getViewModel();
                // This is null until the view model's player field is assigned.
                return viewModel.player;
            }
        }

        // Only mode 0 has a player; the trending screen always gets null.
        return null;
    }
}
