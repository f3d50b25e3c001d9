// Stand-in for the SDK's video description: a url, its cache key and its expected size.
package app.video.model

class VideoInfoModel(val url: String, private val cacheKey: String, private val byteSize: Long) {
    fun key(): String = cacheKey

    fun size(): Long = byteSize
}
