// Stand-in for a Facebook SDK JSON helper: turns a map (nested maps and lists too) into a JSONObject; u maps the
// remote swap_limit config onto the app's SwapLimit.
package com.facebook;

import app.remote.SwapConfig;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapLimit;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class l_2 {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    /** The swap limit that a remote swap_limit value describes (DeferredRunnable case 4, RemoteConfig.swapLimit). */
    public static SwapLimit u(SwapConfig config) {
        return new SwapLimit(config.getMaxSwapTimes(), config.getResetHours());
    }

    public static JSONObject I(Map<?, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            json.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
        }
        return json;
    }

    private static Object toJson(Object value) throws JSONException {
        if (value instanceof Map) {
            return I((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }
}
