/*
 * Stand-in for the Facebook SDK's settings: the application context, no application id (the app
 * sets none) and no limit on event use.
 */
package com.facebook;

import android.content.Context;

import app.ixdanex.App;

public final class s_2 {
    public static final s_2 a = new s_2();
    public static final Object r = new Object();

    public static Context a() {
        return App.getContext();
    }

    public static String b() {
        return null;
    }

    public static boolean f(Context context) {
        return false;
    }
}
