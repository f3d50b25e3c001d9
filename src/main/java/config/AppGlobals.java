package config;

import adconfig.DebugConfig;

/**
 * Holds the build's DebugConfig (release values: no test ads, no test mode, no AppMetrica key) and the API token
 * (the Firebase ID token, "" until sign-in).
 */
public final class AppGlobals {
    public static DebugConfig debugConfig = new DebugConfig();
    public static String apiToken = "";
    /** The video cache cleaner, when one is set (MediaHelper's clear-cache runs it). */
    public static Object videoCacheCleaner;

    private AppGlobals() {
    }
}
