package player

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import java.io.File

/**
 * Builds the screens' video player, which streams through the video cache.
 */
class VideoPlayerFactory(private val context: Context) {
    fun create(): VideoPlayer = VideoPlayer(ExoPlayer.Builder(context).setMediaSourceFactory(DefaultMediaSourceFactory(videoCache(context))).build())

    companion object {
        private val factories = HashMap<String, CacheDataSource.Factory>()

        /**
         * The video cache of app.holder.TypedWrapper(Context) (kind 20, out of the build with that holder): cacheDir/video_cache,
         * nothing evicted, indexed in exoplayer_internal.db, filled from the source and read back from its files; a cache error
         * falls back to the source (flag 2). One cache per folder for the whole process, as SimpleCache allows no second one.
         */
        @JvmStatic
        @Synchronized
        fun videoCache(context: Context): CacheDataSource.Factory {
            val dir = File(context.cacheDir, "video_cache")
            return factories.getOrPut(dir.path) {
                val cache = SimpleCache(dir, NoOpCacheEvictor(), StandaloneDatabaseProvider(context.applicationContext))
                CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
                    .setCacheReadDataSourceFactory(FileDataSource.Factory())
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }
        }
    }
}
