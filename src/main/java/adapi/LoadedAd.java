package adapi;

import android.app.Activity;

import app.ads.LoadUnitCallback;
import app.listener.InterstitialListener;

/** A full-screen ad of one network unit: attachTo loads it, launch shows it. */
public interface LoadedAd {
    LoadedAd attachTo(Activity activity, LoadUnitCallback callback);

    void launch(Activity activity, InterstitialListener listener);
}
