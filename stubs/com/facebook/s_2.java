/*
 * Stand-in for the Facebook SDK's settings: the application context, no application id (the app
 * sets none), no limit on event use, the graph domain and the SDK's background executor.
 */
package com.facebook;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

import app.ixdanex.App;

public final class s_2 {
    public static final s_2 a = new s_2();
    public static final Object r = new Object();
    public static final String q = "facebook.com";

    public static Context a() {
        return App.getContext();
    }

    public static String b() {
        return null;
    }

    public static boolean f(Context context) {
        return false;
    }

    public static Executor c() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
