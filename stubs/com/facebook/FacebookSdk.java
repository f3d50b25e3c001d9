// Stand-in for the Facebook SDK's entry point, as far as the app's code reads it: the application context
// (CodecDispatcher.getSharedTracker builds the access-token manager on it), the one its settings s_2 hold.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return s_2.a();
    }
}
