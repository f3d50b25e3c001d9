package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.LazyProvider;
import app.checks.Checks;
import app.lazy.LazyFactory;
import kotlin.Lazy;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseReporter {
    public final Context context;

    public final Lazy<Object> analytics;

    public FirebaseReporter(Context context) {
        Checks.checkParameterNotNull(context, "context");
        this.context = context;
        this.analytics = LazyFactory.create(new LazyProvider(this, 7));
    }

    /**
     * Logs an analytics event with optional parameters.
     *
     * @param eventName name of the event
     * @param params    optional map of parameters (String keys and values)
     * @param ignored   not used
     */
    public final void reportEvent(String eventName, HashMap params, boolean ignored) {
        Checks.checkParameterNotNull(eventName, "eventName");

        // There is no try/catch here, so a non-String key or value throws ClassCastException to
        // the caller. AnalyticsHub would then skip the remaining reporters.
        Bundle bundle = new Bundle();

        // Null params log the event with an empty bundle.
        if (params != null) {
            for (Object item : params.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
            }
        }
        ((FirebaseAnalytics) this.analytics.getValue()).a.zza(eventName, bundle);
    }
}
