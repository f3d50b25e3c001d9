package player

import a2.u0_2
import androidx.media3.common.ForwardingPlayer
import androidx.media3.exoplayer.ExoPlayer
import w2.j_2

/**
 * The screens' video player (an ExoPlayer).
 */
class VideoPlayer(player: ExoPlayer) : ForwardingPlayer(player), u0_2 {
    // The track selection of a player settings popup, which no screen of the app opens.
    var trackParameters = j_2()
}
