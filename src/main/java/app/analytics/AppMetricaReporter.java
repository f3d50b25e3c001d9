/*
 * Passes one event to AppMetrica, converting the parameter map with MapUtils first; a null map is
 * sent as null, and any exception is printed rather than thrown.
 */
package app.analytics;

import app.checks.Checks;
import app.maps.MapUtils;

import io.appmetrica.analytics.AppMetrica;

import java.util.HashMap;
import java.util.Map;

public final class AppMetricaReporter {

    public final void reportEvent(String eventName, HashMap params, boolean ignoreFlag) {
        Checks.checkParameterNotNull(eventName, "eventName");
        try {
            Map<String, Object> parameters = null;
            if (params != null) {
                parameters = MapUtils.toMap(params);
            }

            AppMetrica.reportEvent(eventName, parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
