// Stand-in for an ad SDK's video preload cache: one manager per video key.
package app.video.cache

import android.content.Context
import app.video.model.VideoInfoModel
import app.video.preload.VideoCallback

object VideoFileCache {
    @JvmField
    val map = HashMap<String, VideoFileManager>()
}

/** Collects the callbacks waiting for one preloaded video. */
class VideoFileManager(val context: Context, val model: VideoInfoModel) {
    val callbacks = ArrayList<VideoCallback>()

    fun add(callback: VideoCallback) {
        callbacks.add(callback)
    }
}
