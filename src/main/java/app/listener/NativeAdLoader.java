package app.listener;

import android.content.Context;

import com.veltelix.ads.NativeAdView;

import adapi.NativeTask;

/** A native ad of one network unit: load fetches it, populate binds it into a view. */
public interface NativeAdLoader {
    void load(Context context, NativeTask task);

    void populate(NativeAdView view);
}
