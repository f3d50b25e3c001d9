package app.ads.loader

import app.audio.PlaybackListener
import app.audio.track.ReleaseCallback

/** Tells the listener, on its own thread, that the audio track was released (kind 0) or failed to (kind 1). */
class TrackReleasedNotifier(
    private val listener: PlaybackListener,
    private val config: ReleaseCallback?,
    private val kind: Int,
) : Runnable {
  override fun run() {
    listener.onAudioTrackReleased(config, kind == 1)
  }
}
