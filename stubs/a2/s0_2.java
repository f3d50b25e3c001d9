// Stand-in for media3's player listener under its renamed name: f(state) is onPlaybackStateChanged, so an s0_2 can be
// added to a real player as its Player.Listener.
package a2;

import androidx.media3.common.Player;

public interface s0_2 extends Player.Listener {
    void f(int playbackState);

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        f(playbackState);
    }
}
