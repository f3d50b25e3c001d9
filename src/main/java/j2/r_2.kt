package j2

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/**
 * Builds the screens' video player.
 */
class r_2(private val context: Context) {
    fun a(): i0_2 = i0_2(ExoPlayer.Builder(context).build())
}
