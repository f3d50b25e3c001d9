/*
 * Fans one analytics event out to up to three reporters, for Firebase, AppMetrica and Facebook,
 * each held in a Lazy so it is built only when first fetched. reportEvent calls them in a fixed
 * order and sends to AppMetrica only under a configuration and caller condition. ReporterFactory
 * builds the Firebase and Facebook reporters from this hub's context.
 */
package app.analytics;

import android.content.Context;

import config.AppGlobals;

import app.ads.ConstantResultProvider;
import app.checks.Checks;
import adconfig.DebugConfig;
import app.lazy.LazyFactory;
import kotlin.Lazy;

import java.util.HashMap;

public final class AnalyticsHub {
    public final Context context;

    //Khởi tạo multi logger
    public final Lazy<Object> firebaseReporter;

    public AnalyticsHub(Context context) {
        Checks.checkParameterNotNull(context, "context");
        this.context = context;
        // Each reporter sits behind a Lazy and is fetched with getValue on every event.
        this.firebaseReporter = LazyFactory.create(new ReporterFactory(this, 0));

        this.appMetricaReporter = LazyFactory.create(new ConstantResultProvider(5));
        this.facebookReporter = LazyFactory.create(new ReporterFactory(this,1));
    }

    public final void reportEvent(String eventName, HashMap params, boolean mediationFlag) {
        Checks.checkParameterNotNull(eventName, "eventName");
        ((FirebaseReporter) this.firebaseReporter.getValue()).reportEvent(eventName, params,false);
        DebugConfig config = AppGlobals.debugConfig;
        Checks.checkNotNull(config);
        String appMetricaKey = config.appMetricaKey;
        boolean hasAppMetricaKey = appMetricaKey != null && appMetricaKey.length() != 0;
        // Both must hold: a null or empty key such as "" skips AppMetrica even when mediationFlag
        // is true, and a set key with mediationFlag false also skips it.
        if (hasAppMetricaKey && mediationFlag) {
            ((AppMetricaReporter) this.appMetricaReporter.getValue()).reportEvent(eventName, params, false);
        }

        ((FacebookReporter) this.facebookReporter.getValue()).reportEvent(eventName, params,false);
    }

    //Sử dụng app metrica
    public final Lazy<Object> appMetricaReporter;

    public final Lazy<Object> facebookReporter;
}
