// Stand-in for the Facebook SDK's app-events key: access token and application id.
package com.facebook.appevents;

public final class b_2 {
    public final String accessToken;
    public final String applicationId;

    public b_2(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }
}
