package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

/**
 * A back-press callback that runs the given action.
 */
public final class o0_2 extends OnBackPressedCallback {
    public final Function0 action;
    public final int kind;

    public o0_2(Function0 action, int kind) {
        super(true);
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        action.invoke();
    }
}
