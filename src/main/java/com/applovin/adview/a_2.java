package com.applovin.adview;

import android.os.Bundle;

import java.io.Serializable;

import app.edit.state.EditMode;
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

    public static Serializable C(Bundle bundle) {
        return bundle.getSerializable("TARGET_MODE_KEY", TargetMode.class);
    }
}
