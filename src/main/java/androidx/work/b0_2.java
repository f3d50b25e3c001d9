package androidx.work;

import adconfig.DebugConfig;

/**
 * Holds the build's DebugConfig (release values: no test ads, no test mode, no AppMetrica key) and the API token
 * (the Firebase ID token, "" until sign-in).
 */
public final class b0_2 {
    public static DebugConfig h = new DebugConfig();
    public static String i_4 = "";
    /** The video cache cleaner, when one is set (MediaHelper's clear-cache runs it). */
    public static Object c;

    private b0_2() {
    }
}
