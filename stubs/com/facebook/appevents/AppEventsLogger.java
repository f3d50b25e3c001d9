/*
 * Stand-in for Facebook's app-events logger: a logged event is written to Logcat (tag
 * FacebookAppEvents) and sent nowhere.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class AppEventsLogger {
    // The app-events helpers (anonymous app id) the loggers share.
    public static final com.facebook.j_2 b = new com.facebook.j_2();

    public final EventLog a = new EventLog();

    public AppEventsLogger(Context context) {
    }

    public static final class EventLog {
        public void d(Bundle params, String name) {
            Log.i("FacebookAppEvents", name + " " + params);
        }
    }

    /** The flush behaviour. */
    public enum FlushBehavior {
        AUTO,
        EXPLICIT_ONLY
    }
}
