package app.ads.loader

import java.util.concurrent.ExecutorService

/** The executor that releases audio tracks, shut down once no release is pending. */
object AudioPlayerPool {
    @JvmField
    val releaseLock = Any()

    @JvmField
    var pendingReleaseCount = 0

    @JvmField
    var releaseExecutor: ExecutorService? = null
}
