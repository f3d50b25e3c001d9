// Stand-in for the Facebook SDK's Graph activity payload builder.
package graphapi;

import android.content.Context;

import com.facebook.internal.AttributionIdentifiers;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public final class ActivityPayload {
    public static final HashMap<ActivityType, String> TYPE_NAMES = new HashMap<>();

    static {
        TYPE_NAMES.put(ActivityType.MOBILE_INSTALL_EVENT, "MOBILE_APP_INSTALL");
        TYPE_NAMES.put(ActivityType.CUSTOM_APP_EVENTS, "CUSTOM_APP_EVENTS");
    }

    private ActivityPayload() {
    }

    /**
     * Ignores context and puts only these four keys, whereas the Facebook SDK's builder also adds
     * extended device details read from context.
     */
    public static JSONObject build(ActivityType type, AttributionIdentifiers identifiers, String anonymousId,
            boolean limitTracking, Context context) throws JSONException {
        return new JSONObject().put("event", TYPE_NAMES.get(type)).put("anon_id", anonymousId)
                .put("application_tracking_enabled", !limitTracking)
                .put("attribution", identifiers != null ? identifiers.attributionId : null);
    }
}
