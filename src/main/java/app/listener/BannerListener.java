package app.listener;

import android.view.View;

/** Hears a banner load: the banner view, or a failure. */
public interface BannerListener {
    void onViewReady(View view);

    void onAdFailed();
}
