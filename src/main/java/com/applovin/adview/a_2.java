package com.applovin.adview;

import android.os.Bundle;

import java.io.Serializable;

import app.edit.state.EditMode;
import app.trending.VideoItem;
import ui.TargetMode;

/**
 * Typed reads of the screens' Serializable arguments (Bundle.getSerializable(key, Class), API 33+).
 */
public final class a_2 {
    private a_2() {
    }

    public static Serializable u(Bundle bundle) {
        return bundle.getSerializable("EDIT_MODE_KEY", EditMode.class);
    }

    // The gallery's and face detection's target mode (TARGET_MODE_KEY).
    public static Serializable C(Bundle bundle) {
        return bundle.getSerializable("TARGET_MODE_KEY", TargetMode.class);
    }

    // The single video template of the template preview (TEMPLATE_KEY).
    public static VideoItem B(Bundle args) {
        return args.getSerializable("TEMPLATE_KEY", VideoItem.class);
    }

    // The editor's template list (TEMPLATES_KEY).
    public static Serializable z(Bundle args) {
        return args.getSerializable("TEMPLATES_KEY", Serializable.class);
    }
}
