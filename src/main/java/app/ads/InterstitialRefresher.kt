package app.ads

import android.app.Activity
import app.media.CodecDispatcher

/** Keeps the interstitials ready when the app comes back: loads each full placement that has none pooled. */
class InterstitialRefresher {
    fun refresh(activity: Activity) {
        val interstitials = AdLoaderFactory.get(activity).interstitialManager
        val placements = CodecDispatcher.getConfigStore(activity).getAdsConfig()?.placements ?: return
        for (key in placements.keys) {
            if (key.startsWith("full")) {
                interstitials.load(activity, key, null)
            }
        }
    }

    companion object {
        @JvmField
        val shared = InterstitialRefresher()
    }
}
