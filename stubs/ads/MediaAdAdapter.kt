// Stand-in for an ad mediation adapter's native ad, as its media view's completion reaches it (CacheHelper's
// MediaViewListener): the callback told when the ad's video has ended.
package ads

class MediaAdAdapter {
    var videoListener: VideoListener? = null

    fun interface VideoListener {
        fun onVideoComplete()
    }
}
