package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.os.BundleKt;

import java.util.Collection;

import kotlin.Pair;
import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;
import kotlin.reflect.full.KClasses;

/**
 * Bundle, preference, loading-screen and class-reflection helpers under their shortened names.
 */
public final class d_2 {
    private d_2() {
    }

    // A Bundle of the given key/value pairs.
    public static Bundle g(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    // The app's default SharedPreferences (where the consent SDK keeps its IABTCF values).
    public static SharedPreferences z(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Shows the loading screen over the activity (before an interstitial).
    public static void a0(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.findViewWithTag(LOADING_TAG) != null) {
            return;
        }
        FrameLayout loading = new FrameLayout(activity);
        loading.setTag(LOADING_TAG);
        loading.setBackgroundColor(0x99000000);
        loading.setClickable(true);
        loading.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.addView(loading, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Hides the loading screen again.
    public static void p(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View loading = content.findViewWithTag(LOADING_TAG);
        if (loading != null) {
            content.removeView(loading);
        }
    }

    private static final String LOADING_TAG = "ad_loading_screen";

    // The properties of the class, its own and inherited.
    public static Collection A(KClass type) {
        return KClasses.getMemberProperties(type);
    }

    // The primary constructor of the class, or null.
    public static KFunction F(KClass type) {
        return KClasses.getPrimaryConstructor(type);
    }
}
