package adapi;

import app.listener.NativeAdLoader;

/** Hears a native load: onViewReady with the loaded ad, runTask to go on with the next unit. */
public interface NativeTask {
    void onViewReady(NativeAdLoader ad);

    void runTask();
}
