/*
 * Static getters that Java can call directly: the SDK version from SDKUtils, OMID_LIB_VERSION from
 * a_2, and a fixed "7".
 */
package com.ironsource.c

import com.ironsource.sdk.e.a.a_2
import com.ironsource.sdk.utils.SDKUtils

object SdkVersions {

    @JvmStatic
    fun getSdkVersion(): String {
        return SDKUtils.getSDKVersion()
    }

    @JvmStatic
    fun getOmidLibVersion(): String {
        return a_2.OMID_LIB_VERSION
    }

    @JvmStatic
    fun c(): String {
        return "7"
    }
}
