/*
 * Moves a request through states in a state flow: collectResults sets loading, then emitSuccess or
 * emitError replaces it with a fresh holder carrying the payload or the message. observePayload
 * reads a holder's error code and calls the callback. Loading calls onStart; success calls
 * onSuccess and then onEnd; error calls onFailure and then onEnd.
 */
package util;

import app.ixdanex.App;
import app.prerequisite.LruPool;
import app.result.ErrorCode;
import app.result.PayloadHolder;
import androidx.fragment.app.Fragment;
import handlers.ResultCallback;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Publishes request states into a view model's state flow, and hands a state to a screen's
 * callback: start while loading; success or failure, then end.
 */
public final class FlowHelper {
    private FlowHelper() {
    }

    public static void observePayload(Fragment fragment, PayloadHolder state, ResultCallback callback) {
        LruPool pool = state.error;
        // A holder without an error entry yields a null code, which matches no branch, so no
        // callback runs.
        Object code = pool == null ? null : pool.code;
        if (code == ErrorCode.LOADING) {
            callback.onStart();
        } else if (code == ErrorCode.SUCCESS) {
            callback.onSuccess();
            callback.onEnd();
        } else if (code == ErrorCode.ERROR) {
            callback.onFailure();
            callback.onEnd();
        }
    }

    /** The request has started. */
    public static void collectResults(MutableStateFlow<Object> state) {
        state.setValue(newState(ErrorCode.LOADING, "", null));
    }

    public static void emitSuccess(MutableStateFlow<Object> state, Object payload) {
        state.setValue(newState(ErrorCode.SUCCESS, "", payload));
    }

    public static void emitError(MutableStateFlow<Object> state, Throwable error) {
        String message = error.getMessage();
        // A throwable without a message falls back to its toString, so the error state always
        // carries a message.
        state.setValue(newState(ErrorCode.ERROR, message == null ? error.toString() : message, null));
    }

    public static String getString(int resId) {
        return App.getContext().getString(resId);
    }

    private static PayloadHolder newState(ErrorCode code, String message, Object payload) {
        PayloadHolder holder = new PayloadHolder();
        holder.setError(code, message);
        holder.payload = payload;
        return holder;
    }
}
