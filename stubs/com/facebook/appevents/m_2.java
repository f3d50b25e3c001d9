/*
 * Stand-in for a Facebook SDK app-events type that the code only names; the norridor screens also
 * call it for their view helpers (j0: run while the fragment is added, v0: log an event by name).
 */
package com.facebook.appevents;

import androidx.fragment.app.Fragment;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.ScreenHelpers;

public final class m_2 {
    public static void j0(Fragment fragment, Function0<Unit> block) {
        if (fragment.isAdded()) {
            block.invoke();
        }
    }

    public static void v0(Fragment fragment, String eventName) {
        ScreenHelpers.logEvent(fragment, eventName, null);
    }
}
