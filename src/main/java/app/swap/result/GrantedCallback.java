/*
 * Action run once storage permission is granted: invoke hands autoSave to the fragment's
 * saveResult and returns Unit, as ConfirmAction's invoke returns an Object.
 */
package app.swap.result;

import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.result.SwapResultFragment;

import callbacks.ConfirmAction;
import kotlin.Unit;

/**
 * Storage permission granted (below Android 10): saves the result.
 */
public final class GrantedCallback implements ConfirmAction {
    public final int kind;
    public final SwapResultFragment fragment;
    public final boolean autoSave;

    public GrantedCallback(int kind, SwapResultFragment fragment, boolean autoSave) {
        this.kind = kind;
        this.fragment = fragment;
        this.autoSave = autoSave;
    }

    @Override
    public final Object invoke() {
        // autoSave is passed on exactly as it was given to the constructor.
        fragment.saveResult(autoSave);
        return Unit.INSTANCE;
    }
}
