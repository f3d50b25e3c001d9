// Stand-in for the Facebook SDK's Graph request: nothing leaves the machine, so executing one answers
// with an error response.
package com.facebook;

import org.json.JSONObject;

public final class GraphRequest {
    public static final String j = "v18.0";
    public final String path;
    public final JSONObject parameters;

    public GraphRequest(String path, JSONObject parameters) {
        this.path = path;
        this.parameters = parameters;
    }

    public GraphResponse c() {
        return new GraphResponse("Graph request " + path + " not sent: no Facebook server here");
    }

    /** The Graph request callback. */
    public interface Callback {
        void a(GraphResponse response);
    }
}
