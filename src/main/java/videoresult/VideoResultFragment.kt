package videoresult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.viewbinding.ViewBinding
import app.player.ui.ClickDispatcher
import app.settings.AppSettings
import app.swap.result.SwapResultBase
import app.ui.binding.VideoResultBinding
import app.viewutil.FlowHelper
import com.evvemex.ai.swap.magic.photo.edit.R
import player.VideoPlayer
import player.VideoPlayerFactory
import androidx.media3.common.Player

/**
 * The swap result when it is a video: plays RESULT_URL_KEY in a loop; a tap on the player pauses or resumes it
 * (ClickDispatcher 9), and the play icon shows while paused.
 */
class VideoResultFragment : SwapResultBase() {
    @JvmField
    var player: VideoPlayer? = null
    private var resultUrl: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_video_result, container, false)
        return VideoResultBinding(
            view,
            view.findViewById(R.id.player_video_result),
            view.findViewById(R.id.image_video_result_play),
        )
    }

    override fun onPreCreate() {
        resultUrl = arguments?.getString("RESULT_URL_KEY")
        // Kept as the unsaved video until it is saved, as the image result keeps its own, so that Home offers it again.
        AppSettings.instance.put(resultUrl, AppSettings.unsavedVideoData)
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        val videoBinding = binding as VideoResultBinding
        player = VideoPlayerFactory(requireContext()).create().apply {
            resultUrl?.let { setMediaItem(MediaItem.fromUri(it)) }
            repeatMode = Player.REPEAT_MODE_ONE
            prepare()
            playWhenReady = true
        }
        videoBinding.playerVideoResult.player = player
        videoBinding.playerVideoResult.setOnClickListener(ClickDispatcher(this, 9))
        FlowHelper.hide(videoBinding.imageVideoResultPlay)
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
        (binding as VideoResultBinding?)?.let { FlowHelper.show(it.imageVideoResultPlay) }
    }

    override fun cancelJobs() {
        super.cancelJobs()
        player?.release()
        player = null
    }
}
