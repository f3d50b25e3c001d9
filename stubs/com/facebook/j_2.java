// Stand-in for the Facebook SDK's app-events helpers: attribution identifiers, the current access token
// (none: no one is logged in here) and the anonymous app id kept in the app's preferences.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import com.facebook.internal.AttributionIdentifiers;

public final class j_2 {
    public static AttributionIdentifiers n(Context context) {
        return new AttributionIdentifiers(null);
    }

    public static AccessToken o() {
        return null;
    }

    public String l(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
        String id = preferences.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            preferences.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}
