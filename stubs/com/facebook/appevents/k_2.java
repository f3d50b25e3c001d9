/*
 * Stand-in for Facebook's app-events logger: a logged event is written to Logcat (tag
 * FacebookAppEvents) and sent nowhere.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class k_2 {
    // The app-events helpers (anonymous app id) the loggers share.
    public static final com.facebook.j_2 b = new com.facebook.j_2();

    public final EventLog a = new EventLog();

    public k_2(Context context) {
    }

    public static final class EventLog {
        public void d(Bundle params, String name) {
            Log.i("FacebookAppEvents", name + " " + params);
        }
    }
}
