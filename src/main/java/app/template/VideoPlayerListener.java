package app.template;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.ui.BaseFragment;
import app.ui.binding.VideoTemplateBinding;

import extensions.FlowHelper;

import player.VideoPlayer;
import kotlin.jvm.internal.Intrinsics;

/**
 * VideoPlayerListener
 *
 * <p>
 * This listener reacts to player state changes and updates related
 * template-specific UI components depending on the type provided at
 * initialization.
 * </p>
 *
 * <ul>
 *     <li><b>0</b> – when playback is ready and set to play, hides the loading
 *     and thumbnail views of the video template fragment and shows the player view.</li>
 *     <li><b>other</b> – when playback is ready and set to play, runs the view model's
 *     ready action if one is set.</li>
 * </ul>
 *
 * @see Player.Listener
 */
public final class VideoPlayerListener implements Player.Listener {

    /**
     * In mode 0 the target must be a VideoTemplateFragment; in any other mode it must be a
     * TemplateViewModel. A mismatch throws ClassCastException on the first ready event.
     */
    public final int mode;
    /** Player instance whose playback state is observed. */
    public final VideoPlayer player;

    /** The video template fragment (type 0) or the template view model (other types). */
    public final Object target;

    /**
     * Creates a new VideoPlayerListener.
     *
     * @param exoPlayer the player controlling media playback
     * @param binding   the video template fragment or the template view model
     * @param type      the type determining the behavior after playback state changes
     */
    public VideoPlayerListener(VideoPlayer exoPlayer, Object binding, int type) {
        this.mode = type;
        this.player = exoPlayer;
        this.target = binding;
    }

    /**
     * Called when playback state changes.
     *
     * @param playbackState the new playback state
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (mode){
            case 0 -> {

                // State 3: ready, and playback is set to play
                if (playbackState == 3 && player.getPlayWhenReady()) {

                    // This can run again each time playback returns to ready, for example after
                    // buffering. Hiding and showing the same views again is harmless.
                    VideoTemplateFragment targetRef = (VideoTemplateFragment) target;
                    binding.ViewBinding bindingRef = targetRef.binding;
                    Intrinsics.checkNotNull(bindingRef);
                    VideoTemplateBinding binding = (VideoTemplateBinding) bindingRef;

                    // Update template UI: hide loading and thumbnail, show player
                    FrameLayout loading = binding.loading;
                    Intrinsics.checkNotNullExpressionValue(loading, "frameTemplateVideoLoading");
                    FlowHelper.hide(loading);

                    AppCompatImageView thumbnail = binding.thumbnail;
                    Intrinsics.checkNotNullExpressionValue(thumbnail, "imageTemplateVideoThumbnail");
                    FlowHelper.hide(thumbnail);

                    PlayerView view = binding.player;
                    Intrinsics.checkNotNullExpressionValue(view, "playerTemplateVideo");
                    FlowHelper.show(view);
                }
            }

            // Playback state changes other than ready while set to play are ignored in every mode.
            default -> {

                // State 3: ready, and playback is set to play
                if (playbackState == 3 && player.getPlayWhenReady()) {

                    // The action is read on each event, so one assigned later takes effect on the
                    // next ready. With none set, the event is ignored.
                    kotlin.jvm.functions.Function0 action = ((TemplateViewModel) target).onPlaybackReady;
                    if(action != null){
                        action.invoke();
                    }
                }
            }
        }

    }
}
