package timeout

import java.util.concurrent.TimeUnit

object TimeoutConfig {
    /** The timeout in milliseconds, as the HTTP client's settings keep it. */
    @JvmStatic
    fun of(timeout: Long, unit: TimeUnit): Int {
        require(timeout >= 0) { "timeout < 0" }
        return unit.toMillis(timeout).toInt()
    }
}
