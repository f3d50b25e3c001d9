// Stand-in for an ad SDK's preload settings.
package preload

object PreloadConfig {
    @JvmStatic
    var debug: Boolean = false
}
