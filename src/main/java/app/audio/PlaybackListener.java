package app.audio;

import app.audio.track.ReleaseCallback;

/** Hears that an audio track was released, or failed to release. */
public interface PlaybackListener {
    void onAudioTrackReleased(ReleaseCallback config, boolean failed);
}
