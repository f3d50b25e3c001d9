package j2

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import w2.j_2

/**
 * The screens' video player (an ExoPlayer) under the short names they call.
 */
class i0_2(player: ExoPlayer) : ForwardingPlayer(player), Player {
    // The player's listeners: l.a(listener) adds one.
    @JvmField
    val l = Listeners()

    // The track selection of a player settings popup, which no screen of the app opens.
    private var trackParameters = j_2()

    fun m(item: MediaItem) = setMediaItem(item)

    fun S(repeatMode: Int) = setRepeatMode(repeatMode)

    // Mutes the player.
    fun V() {
        volume = 0f
    }

    fun K() = prepare()

    fun R(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)

    fun B(): Boolean = playWhenReady

    fun g(): Boolean = isPlaying

    fun h() = pause()

    fun L() = release()

    fun E(): j_2 = trackParameters

    fun T(parameters: j_2) {
        trackParameters = parameters
    }

    inner class Listeners {
        fun a(listener: Player.Listener) = addListener(listener)
    }
}
