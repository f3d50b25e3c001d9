// Stand-in for the SDK's video cache cleaner hook.
package app.video.clean

interface VideoCacheCleaner {
    fun clear()
}
