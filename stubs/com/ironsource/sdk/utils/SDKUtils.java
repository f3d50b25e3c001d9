// Stand-in for IronSource's SDK utilities: the version of this stand-in.
package com.ironsource.sdk.utils;

public final class SDKUtils {
    private SDKUtils() {
    }

    public static String getSDKVersion() {
        return "0-stand-in";
    }
}
