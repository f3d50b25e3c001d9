// Stand-in for the platform's SDK-extension lookup (AppUtils.getSdkExtensionVersion, API 30 and up): the R extension level.
package app.sdkext

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

object ExtensionVersionReader {
    @RequiresApi(30)
    fun readVersion(): Int = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
}
