/*
 * Forwards banner load results to an optional delegate while keeping the BannerViewCache state for
 * one key up to date.
 */
package app.ads

import app.listener.BannerListener
import adconfig.UnitConfig
import android.content.Context
import android.view.View

class ViewCacheCallback(
    val delegate: BannerListener?,
    val cache: BannerViewCache,
    val key: String,
    val pending: MutableList<UnitConfig>,
    val entry: UnitConfig,
    val context: Context,
    val tag: String,
) : BannerListener {
    override fun onViewReady(view: View) {
        delegate?.onViewReady(view)
        cache.views[key] = view
        cache.loadingKeys.remove(key)
    }

    override fun onAdFailed() {
        cache.loadingKeys.remove(key)
        // The failed config is removed before reloading, so the retry gets the list without it;
        // the delegate is not told of the failure here and is handed to the retry instead.
        pending.remove(entry)
        cache.load(context, tag, key, pending, delegate)
    }
}
