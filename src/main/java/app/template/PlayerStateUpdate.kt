/*
 * Applies a playback change to one VideoItem per call, as a (VideoItem) -> Unit function. Kind 0
 * toggles the item whose id equals itemId between PLAYING and PAUSED and drives the view model's
 * player to match. Any other kind loads the matching item into the shared player and marks every
 * other item STOPPED.
 */
package app.template

import app.swap.actions.ActionLambda
import app.trending.PlayerState
import app.trending.VideoItem
import app.ui.ScreenHelpers

class PlayerStateUpdate(
    private val itemId: Int?,
    private val viewModel: TemplateViewModel,
    private val kind: Int
) : (VideoItem) -> Unit {

    private fun updatePlayerState(item: VideoItem) {
        if (kind == 0) {
            // A null itemId matches no item, so kind 0 changes nothing, while with other kinds
            // every item becomes STOPPED.
            if (itemId != null && item.id == itemId) {
                when (item.state) {
                    PlayerState.PLAYING -> {
                        item.state = PlayerState.PAUSED
                        viewModel.player?.pause()
                    }

                    PlayerState.PAUSED -> {
                        viewModel.player?.playWhenReady = true
                        item.state = PlayerState.PLAYING
                    }

                    else -> {}
                }
            }
        } else {
            if (itemId != null && item.id == itemId) {
                item.state = PlayerState.LOADING
                item.thumbUrl?.let { url ->
                    viewModel.player?.let {
                        ScreenHelpers.playUrl(it, url)
                    }
                }
                viewModel.player?.playWhenReady = true
                // Stored as the view model's onPlaybackReady hook, replacing any earlier one.
                viewModel.onPlaybackReady = ActionLambda(4, viewModel, itemId)
            } else {
                item.state = PlayerState.STOPPED
            }
        }
    }

    override fun invoke(p1: VideoItem) {
        updatePlayerState(p1)
    }
}
