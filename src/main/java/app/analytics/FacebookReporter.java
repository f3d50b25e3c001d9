/*
 * Sends one event to the Facebook app events logger, which is held in a Lazy built from
 * LazyProvider and fetched on each report. Parameters are copied into a Bundle as strings before
 * the logger is called.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import app.ads.LazyProvider;
import app.checks.Checks;
import app.lazy.LazyFactory;
import kotlin.Lazy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FacebookReporter {
    public final Context context;
    public final Lazy<Object> appEvents;

    public FacebookReporter(Context context) {
        Checks.checkParameterNotNull(context, "context");
        this.context = context;
        this.appEvents = LazyFactory.create(new LazyProvider(this, 6));
    }

    /**
     * A null map sends an empty Bundle. Every key and value is cast to String, so a value such as
     * an Integer throws ClassCastException inside the try; the catch prints it and the event is
     * not logged, since the logger call comes after the loop.
     */
    public final void reportEvent(String eventName, HashMap params, boolean mediationFlag) {
        Checks.checkParameterNotNull(eventName, "eventName");

        try {
            Bundle bundle = new Bundle();
            Set entries;

            if (params != null) {
                entries = params.entrySet();
                if (entries != null) {
                    Iterator iterator = entries.iterator();
                    for (;iterator.hasNext();) {
                        Object entry = iterator.next();
                        Map.Entry pair = (Map.Entry)entry;
                        bundle.putString((String)pair.getKey(), (String)pair.getValue());
                    }
                }

            }
            AppEventsLogger event = (AppEventsLogger) this.appEvents.getValue();
            event.a.d(bundle, eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
