/*
 * Plays one video template in its own fragment with a player it owns directly. onPreCreate reads
 * the VideoItem from the arguments; applyWindowStyle creates a looping player for the item's
 * thumbUrl, binds it to the PlayerView, loads imageUrl into the thumbnail and toggles the premium
 * badge. onPause pauses and shows the play icon, and cancelJobs releases the player. Two strings,
 * the exception text and the pre-API-33 argument key, are rebuilt at run time from a table of
 * shorts.
 */
package app.template

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.ui.PlayerView
import extensions.FlowHelper
import extensions.hide
import extensions.loadImage
import extensions.show
import app.player.ui.ClickDispatcher
import app.trending.VideoItem
import app.ui.binding.VideoTemplateBinding
import com.evvemex.ai.swap.magic.photo.edit.R
import com.google.android.material.card.MaterialCardView
import player.VideoPlayer
import player.VideoPlayerFactory
import androidx.viewbinding.ViewBindings
import app.ui.ScreenHelpers
import androidx.media3.common.Player

class VideoTemplateFragment : BaseTemplateHolder<VideoTemplateBinding>() {

    /**
     * Set only in onPreCreate; null without arguments or a VideoItem, and every later use reads it
     * null-safely.
     */
    var video: VideoItem? = null
        private set
    @JvmField
    var player: VideoPlayer? = null

    /**
     * missingId always holds the id being looked up, so the exception names the first absent view.
     * The card must exist but is not kept in the binding, and the root must be a FrameLayout.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): VideoTemplateBinding {
        val view = inflater.inflate(R.layout.fragment_template_video, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.card_template_video
        val card: MaterialCardView? = ViewBindings.findChildViewById(view, R.id.card_template_video)
        if (card != null) {
            missingId = R.id.frame_template_video_loading
            val loading: FrameLayout? = ViewBindings.findChildViewById(view, R.id.frame_template_video_loading)
            if (loading != null) {
                missingId = R.id.image_template_video_play
                val play: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.image_template_video_play)
                if (play != null) {
                    missingId = R.id.image_template_video_premium
                    val premium: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.image_template_video_premium)
                    if (premium != null) {
                        missingId = R.id.image_template_video_thumbnail
                        val thumbnail: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.image_template_video_thumbnail)
                        if (thumbnail != null) {
                            missingId = R.id.player_template_video
                            val playerView: PlayerView? = ViewBindings.findChildViewById(view, R.id.player_template_video)
                            if (playerView != null) {
                                return VideoTemplateBinding(
                                    view as FrameLayout,
                                    loading,
                                    play,
                                    premium,
                                    thumbnail,
                                    playerView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // The message is unmask(decodeRange(8, 39, 2254)), a 31-character text, followed by the
        // resource name.
        throw NullPointerException(unmask(decodeRange(8, 39, 2254)).intern() + resourceName)
    }

    @Suppress("DEPRECATION")
    override fun onPreCreate() {
        val args = arguments
        // Template is null when there are no arguments, or when the stored value is not a
        // VideoItem.
        video = if (args != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("TEMPLATE_KEY", VideoItem::class.java)
            } else {
                // This key is rebuilt from table slice 91 to 103, 12 characters; the safe cast
                // makes a non-VideoItem value null.
                args.getSerializable(unmask(decodeRange(91, 103, 3746)).intern()) as? VideoItem
            }
        } else {
            null
        }
    }

    override fun getTemplate(): VideoItem? = video

    /**
     * Each call builds a new player and overwrites the field; cancelJobs releases the previous
     * one.
     */
    override fun applyWindowStyle() {
        super.applyWindowStyle()

        // Create new player
        player = VideoPlayerFactory(requireContext()).create().apply {
            // The URL is set before prepare(), and playWhenReady starts playback once it is
            // prepared; with no thumbUrl this block sets no media.
            video?.thumbUrl?.let {
                ScreenHelpers.playUrl(this, it)
            }
            repeatMode = Player.REPEAT_MODE_ONE
            prepare()
            playWhenReady = true
            // Passes this fragment with kind 0, where TemplateListFragment passes its view model
            // with kind 1.
            addListener(VideoPlayerListener(this, this@VideoTemplateFragment, 0))
        }

        // Assign player view to binding
        binding.player.setPlayer(player)

        binding.thumbnail.loadImage(
            video?.imageUrl,
            placeholder = FlowHelper.drawable(R.drawable.placeholder_trending_video)
        )

        // Setup click listeners
        binding.player.setOnClickListener(
            ClickDispatcher(this, 10)
        )

        // Only an explicit true shows the premium badge; false or a null video hides it.
        if (video?.visible == true) {
            binding.premium.show()
        } else {
            binding.premium.hide()
        }
    }

    override fun onPause() {
        super.onPause()

        // Pause playing playback
        player?.pause()

        // Show the play icon while paused
        binding.imageTemplateVideoPlay.show()
    }

    override fun cancelJobs() {
        super.cancelJobs()

        // Release the player
        player?.release()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        private val encodedChars = shortArrayOf(
            -15031, 898, 1654, -6531, -15039, 920, 1653, -6557, -11187, 4773, 5955, -2238, -11159, 4770,
            5975, -2287, -11150, 4777, 5953, -2236, -11159, 4798, 5973, -2219, -11232, 4794, 5977, -2220, -11145,
            4844, 5959, -2216, -11148, 4772, 5904, -2184, -11196, 4854, 5904, -15616, 1480, 56, -8129, -15604, 1521,
            60, -8139, -15591, 1481, 56, -8148, -15604, 1523, 48, -8132, -15604, 1482, 13, -8144, -15588, 1480, 59,
            -8138, -15608, 1484, 53, -459, 14589, 15629, -8950, -455, 14532, 15625, -8960, -468, 14588, 15629,
            -8935, -455, 14534, 15621, -8951, -455, 14591, 15676, -8929, -455, 14589, 15621, -8936, -463, -11720,
            5349, 4369, -3827, -11744, 5345, 4360, -3816, -11725, 5355, 4377, -3836, 15591, -1489, -33, 8152, 15595,
            -1514, -37, 8146, 15614, -1490, -33, 8139, 15595, -1516, -41, 8155, 15595, -1491, -18, 8147, 15599,
            -1477
        )

        /**
         * Copies encodedChars from start up to, not including, end, XORing each with key; negative
         * shorts are sign-extended to Int and toChar keeps the low 16 bits, so decodeRange(91,
         * 103, 3746) yields 12 characters.
         */
        private fun decodeRange(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (index in 0 until end - start) {
                chars[index] = (encodedChars[start + index].toInt() xor key).toChar()
            }
            return String(chars)
        }

        /**
         * Character i is XORed with one of three constants chosen by i % 4, or inverted when i % 4
         * is 3; only each constant's low 16 bits survive toChar, so 0x58551a02 acts as 0x1a02.
         */
        private fun unmask(s: String): String {
            val builder = StringBuilder()
            val chars = s.toCharArray()
            for (index in chars.indices) {
                when (index % 4) {
                    0 -> builder.append((chars[index].code xor 0x3dcce).toChar())
                    1 -> builder.append((chars[index].code xor 0x58551a02).toChar())
                    2 -> builder.append((chars[index].code xor 0x1dab1ffe).toChar())
                    else -> builder.append(chars[index].code.inv().toChar())
                }
            }
            return builder.toString()
        }
    }
}
