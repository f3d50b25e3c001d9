// Stand-in for the Facebook SDK's entry point, as far as the app's code reads it: the application context
// (CodecDispatcher.getSharedTracker builds the access-token manager on it).
package com.facebook;

import android.content.Context;

import app.ixdanex.App;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return App.getContext();
    }
}
