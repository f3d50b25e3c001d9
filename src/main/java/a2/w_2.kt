package a2

import android.net.Uri
import androidx.media3.common.MediaItem

/**
 * Builds the media item of a player: [b] is its Uri.
 */
class w_2 {
    var b: Uri? = null

    fun a(): MediaItem = MediaItem.Builder().setUri(b).build()
}
