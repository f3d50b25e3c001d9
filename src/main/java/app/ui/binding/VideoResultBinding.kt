package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding

/** Views of the video result screen: the player and the play icon shown while paused. */
class VideoResultBinding(
    private val root: View,
    @JvmField val playerVideoResult: PlayerView,
    @JvmField val imageVideoResultPlay: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): View = root
}
