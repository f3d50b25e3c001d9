// Stand-in for the Facebook SDK's Graph request: nothing leaves the machine, so executing one answers
// with an error response.
package com.facebook;

import org.json.JSONObject;

public final class b0_2 {
    public static final String j = "v18.0";
    public final String path;
    public final JSONObject parameters;

    public b0_2(String path, JSONObject parameters) {
        this.path = path;
        this.parameters = parameters;
    }

    public f0_2 c() {
        return new f0_2("Graph request " + path + " not sent: no Facebook server here");
    }
}
