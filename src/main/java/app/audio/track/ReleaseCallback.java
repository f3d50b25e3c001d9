package app.audio.track;

/** The audio track's settings, handed back when it is released. */
public interface ReleaseCallback {
}
