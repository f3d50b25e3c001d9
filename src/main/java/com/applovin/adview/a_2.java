package com.applovin.adview;

import android.os.Bundle;

import java.io.Serializable;

import app.trending.VideoItem;

/**
 * Typed argument reads (Bundle.getSerializable with a class, API 33+) of the screens' keys.
 */
public final class a_2 {
    private a_2() {
    }

    // The single video template of the template preview (TEMPLATE_KEY).
    public static VideoItem B(Bundle args) {
        return args.getSerializable("TEMPLATE_KEY", VideoItem.class);
    }

    // The editor's template list (TEMPLATES_KEY).
    public static Serializable z(Bundle args) {
        return args.getSerializable("TEMPLATES_KEY", Serializable.class);
    }

    // The gallery's and face detection's target mode (TARGET_MODE_KEY).
    public static Serializable C(Bundle args) {
        return args.getSerializable("TARGET_MODE_KEY", Serializable.class);
    }
}
