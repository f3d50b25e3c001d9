// Stand-in for Facebook Audience Network's MediaViewListener.
package com.facebook.ads;

public interface MediaViewListener {
    void onComplete(MediaView view);

    void onFullscreenForeground(MediaView view);

    void onFullscreenBackground(MediaView view);

    void onPlay(MediaView view);

    void onPause(MediaView view);

    void onEnterFullscreen(MediaView view);

    void onExitFullscreen(MediaView view);

    void onVolumeChange(MediaView view, float volume);
}
