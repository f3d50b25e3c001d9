package app.trending;

/**
 * Playback state of a video template. The order matters: TrendingViewHolder.bindVideo switches on
 * the ordinal.
 */
public enum PlayerState {
    STOPPED,
    LOADING,
    PLAYING,
    PAUSED
}
