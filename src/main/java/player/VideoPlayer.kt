package player

import androidx.media3.common.ForwardingPlayer
import androidx.media3.exoplayer.ExoPlayer
import w2.j_2

/**
 * The screens' video player (an ExoPlayer).
 */
class VideoPlayer(player: ExoPlayer) : ForwardingPlayer(player) {
    // The track selection of a player settings popup, which no screen of the app opens.
    var trackParameters = j_2()
}
