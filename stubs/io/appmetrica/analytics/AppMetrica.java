/*
 * Stand-in for AppMetrica: a reported event is written to Logcat (tag AppMetrica) and sent
 * nowhere.
 */
package io.appmetrica.analytics;

import android.util.Log;

import java.util.Map;

public final class AppMetrica {
    private AppMetrica() {
    }

    public static void reportEvent(String name, Map<String, Object> params) {
        Log.i("AppMetrica", name + " " + params);
    }
}
