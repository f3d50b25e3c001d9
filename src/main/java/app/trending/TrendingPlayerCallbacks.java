/*
 * Hooks the adapter's host supplies; the view holder calls only getPlayer, to attach a player to
 * video rows.
 */
package app.trending;

import androidx.media3.common.Player;

public interface TrendingPlayerCallbacks {

    Player getPlayer();

    void bindVideo(VideoItem item);

    void bindImage(ImageItem item);
}
