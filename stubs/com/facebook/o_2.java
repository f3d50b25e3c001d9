// Stand-in for the Facebook SDK's Graph request factory (see b0_2: nothing is sent).
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

public final class o_2 {
    private o_2() {
    }

    public static b0_2 x(AccessToken token, String path, JSONObject parameters, w_2 callback) {
        return new b0_2(path, parameters);
    }

    public static b0_2 c(String tree, AccessToken token, String applicationId) {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("tree", tree).put("app_id", applicationId);
        } catch (JSONException e) {
            throw new m_2("Bad view tree", e);
        }
        return new b0_2(applicationId + "/app_indexing", parameters);
    }
}
