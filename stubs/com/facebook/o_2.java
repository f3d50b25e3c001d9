// Stand-in for the Facebook SDK's Graph request factory (see GraphRequest: nothing is sent).
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

public final class o_2 {
    private o_2() {
    }

    /**
     * Token and callback are dropped here; the SDK's request keeps both.
     */
    public static GraphRequest x(AccessToken token, String path, JSONObject parameters,
            GraphRequest.Callback callback) {
        return new GraphRequest(path, parameters);
    }

    public static GraphRequest c(String tree, AccessToken token, String applicationId) {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("tree", tree).put("app_id", applicationId);
        } catch (JSONException e) {
            throw new FacebookException("Bad view tree", e);
        }
        return new GraphRequest(applicationId + "/app_indexing", parameters);
    }
}
