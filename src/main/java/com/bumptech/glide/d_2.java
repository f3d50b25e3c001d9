package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.os.BundleKt;

import app.ulong.Pair2;

import kotlin.Pair;

/**
 * Bundle and preference helpers under their shortened names.
 */
public final class d_2 {
    private d_2() {
    }

    // A Bundle of the given key/value pairs.
    public static Bundle g(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static Bundle g(Pair2... pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int index = 0; index < pairs.length; index++) {
            converted[index] = new Pair(pairs[index].first, pairs[index].second);
        }
        return BundleKt.bundleOf(converted);
    }

    // The app's default SharedPreferences (where the consent SDK keeps its IABTCF values).
    public static SharedPreferences z(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
