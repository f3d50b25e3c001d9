/*
 * Runs a stored action on each back press; super(true) creates the callback enabled, and kind is
 * stored but not read here.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

/**
 * A back-press callback that runs the given action.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Function0 action;
    public final int kind;

    public BackPressCallback(Function0 action, int kind) {
        super(true);
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        action.invoke();
    }
}
