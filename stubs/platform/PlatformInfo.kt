// Stand-in for media3's platform info: the device's SDK level.
package platform

object PlatformInfo {
    @JvmField
    val sdkInt: Int = android.os.Build.VERSION.SDK_INT
}
