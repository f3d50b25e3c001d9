// Stand-in for the transport library's clock.
package clock

interface TimeSource {
    fun getTime(): Long
}
