/*
 * Holds the views of one video template: a loading frame, play icon, premium badge, thumbnail and
 * player view, all stored as given; getRoot answers the FrameLayout root.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;

/**
 * Views of fragment_template_video: loading frame, play icon, premium badge, thumbnail, player.
 */
public final class VideoTemplateBinding implements binding.ViewBinding {
    public final FrameLayout rootView;
    /**
     * The loading frame is a field separate from rootView, even though both are FrameLayout.
     */
    public final FrameLayout loading;
    public final AppCompatImageView imageTemplateVideoPlay;
    public final AppCompatImageView premium;
    public final AppCompatImageView thumbnail;
    public final PlayerView player;

    public VideoTemplateBinding(FrameLayout rootView, FrameLayout loading, AppCompatImageView imageTemplateVideoPlay,
            AppCompatImageView premium, AppCompatImageView thumbnail, PlayerView player) {
        this.rootView = rootView;
        this.loading = loading;
        this.imageTemplateVideoPlay = imageTemplateVideoPlay;
        this.premium = premium;
        this.thumbnail = thumbnail;
        this.player = player;
    }

    /**
     * The narrowed return type lets callers use the root as a FrameLayout without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
