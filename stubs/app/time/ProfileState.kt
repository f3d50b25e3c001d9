// Stand-in for the profile installer's one-time timing state.
package app.time

import android.os.SystemClock

object ProfileState {
    @JvmField val lock = Any()
    @JvmField val monitor = Any()
    @JvmField var compressed = false
    @JvmField var timestamp = 0L

    @JvmStatic
    fun now(): Long = SystemClock.elapsedRealtime()
}
