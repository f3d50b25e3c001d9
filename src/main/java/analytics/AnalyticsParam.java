package analytics;

import java.util.Locale;

/**
 * The parameters an analytics event carries, each sent under its constant name in lower case.
 */
public enum AnalyticsParam {
    BASELINE,
    CATEGORY,
    DURATION,
    EVENT_JSON_PARAM_IS_FIRST_TIME,
    EVENT_PARAM_FACE_NAME,
    EVENT_PARAM_IS_DEMO_FACE,
    FIRST_OPEN,
    FIRST_TIME,
    FROM_POSITION,
    IS_RESTORE,
    IS_TRIAL,
    MESSAGE,
    PLACEMENT,
    PLAN,
    RESULT,
    SOURCE,
    STATUS,
    TEMPLATE_NAME;

    public String paramName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
