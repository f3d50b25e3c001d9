/*
 * Stand-in for Firebase Analytics: an event the app logs is written to Logcat (tag
 * FirebaseAnalytics) and sent nowhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final EventLog a = new EventLog();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static final class EventLog {
        public void zza(String name, Bundle params) {
            Log.i("FirebaseAnalytics", name + " " + params);
        }
    }
}
