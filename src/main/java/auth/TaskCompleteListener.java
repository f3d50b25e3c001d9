/*
 * Finishes the Firebase tasks started by AuthHelper and AuthResultHandler: mode 0 handles a token
 * task, any other mode a sign-in task. Both modes log failures under AuthHelper.TAG and pass the
 * task's exception to the callback's onError. A null callback just drops the outcome. Success in
 * mode 0 also caches the token in AppGlobals.apiToken before forwarding it.
 */
package auth;

import authtoken.TokenResult;

import android.util.Log;

import config.AppGlobals;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import runtime.Checks;

public final class TaskCompleteListener implements OnCompleteListener {
	/**
	 * 0 for tasks whose result is a TokenResult; other values for tasks whose result is not read.
	 */
	public final int mode;

    public final AuthCallback callback;

    public TaskCompleteListener(AuthCallback callback, int mode) {
		this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        AuthCallback authCallback = this.callback;
        switch (this.mode) {
            case 0:
                Checks.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    TokenResult tokenResult = (TokenResult) task.getResult();
                    String token = tokenResult != null ? tokenResult.token : null;
                    // A null result or token is cached as an empty string, while the callback
                    // still receives null.
                    AppGlobals.apiToken = token == null ? "" : token;
                    if (authCallback != null) {
                        ((AuthResultHandler) authCallback).onResult(token);
                    }
                } else {
                    Log.e(AuthHelper.TAG, "get token failed", task.getException());
                    if (authCallback != null) {
                        Exception exception = task.getException();
                        ((AuthResultHandler) authCallback).onError(exception);
                    }
                }
                return;
            default:
                Checks.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    if (authCallback != null) {
                        // The user is read back from the shared lazy auth instance rather than
                        // from the task result.
                        FirebaseUser firebaseUser = ((FirebaseAuth) AuthHelper.authLazy.getValue()).f;
                        ((AuthResultHandler) authCallback).onResult(firebaseUser);
                    }
                } else {
                    Log.e(AuthHelper.TAG, "login anonymously failed", task.getException());
                    if (authCallback != null) {
                        Exception exception = task.getException();
                        ((AuthResultHandler) authCallback).onError(exception);
                    }
                }
                return;
        }
    }
}
