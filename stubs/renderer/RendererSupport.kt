// Stand-in for media3's renderer capabilities packing: format support in the low bits, then adaptive, tunneling and
// hardware-acceleration support.
package renderer

object RendererSupport {
    @JvmStatic
    fun create(formatSupport: Int, adaptiveSupport: Int, tunnelingSupport: Int, hardwareAcceleration: Int): Int =
        formatSupport or adaptiveSupport or tunnelingSupport or hardwareAcceleration
}
