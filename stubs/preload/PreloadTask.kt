// Stand-in for an ad SDK's preload task: its pool type and key.
package preload

open class PreloadTask(private val poolType: Any?, val key: Any?) {
    fun getPoolType(): Any? = poolType
}
