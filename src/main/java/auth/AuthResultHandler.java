/*
 * Routes auth outcomes by mode, forming a retry chain with AuthHelper and TaskCompleteListener.
 * Mode 0 forwards errors to its wrapped callback and answers any result by calling
 * AuthHelper.fetchToken again. Mode 1 answers an error by starting a new auth task; its completion
 * reaches a mode-0 wrapper and so fetches a token. Mode 1 passes results on to the wrapped
 * callback. Other modes wrap a kotlin Continuation and resume it with the token or a failure.
 */
package auth;

import authtoken.TokenCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzac;
import com.google.firebase.auth.internal.zzw;

import kotlin.coroutines.Continuation;

import runtime.ResultUtils;

public final class AuthResultHandler implements AuthCallback {
	/**
	 * 0 and 1 read target as an AuthCallback, every other value as a Continuation; onError and
	 * onResult both switch on it.
	 */
	public final int mode;
    public final Object target;

    public AuthResultHandler(Object target, int mode) {
		this.mode = mode;
        this.target = target;
    }

    public final void onError(Exception exception) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                AuthCallback authCallback = (AuthCallback) target;
                if (authCallback != null) {
                    ((AuthResultHandler) authCallback).onError(exception);
                }
                return;
            case 1:
                AuthCallback originalCallback = (AuthCallback) target;
                // Wrapping in mode 0 means the later onResult ignores the user it receives and
                // calls AuthHelper.fetchToken for the original callback.
                AuthResultHandler tokenCallback = new AuthResultHandler(originalCallback, 0);
                FirebaseAuth authInstance = (FirebaseAuth) AuthHelper.authLazy.getValue();
                FirebaseUser firebaseUser = authInstance.f;
                Task taskForceGetToken;
                // With no user, or when v() is false, a new task comes from the auth instance's
                // e.zza. Otherwise the existing user object has its l flag cleared and is wrapped
                // in an already-completed task.
                if (firebaseUser == null || !firebaseUser.v()) {
                    taskForceGetToken = authInstance.e.zza(authInstance.a, new TokenCallback(authInstance), authInstance.i);
                } else {
                    zzac zzacVar = (zzac) authInstance.f;
                    zzacVar.l = false;
                    taskForceGetToken = Tasks.forResult(new zzw(zzacVar));
                }
                taskForceGetToken.addOnCompleteListener(new TaskCompleteListener(tokenCallback, 1));
                return;
            default:
                Continuation continuation = (Continuation) target;
                // A null error is replaced, so the continuation resumes with a non-null exception
                // in every case.
                if (exception == null) {
                    exception = new Exception("Login anonymous failed: unknown error");
                }
                continuation.resumeWith(ResultUtils.createFailure(exception));
                return;
        }
    }

    public final void onResult(Object result) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                AuthHelper.fetchToken((AuthCallback) target);
                return;
            case 1:
                String token = (String) result;
                switch (this.mode) {
                    case 1:
                        AuthCallback authCallback = (AuthCallback) target;
                        if (authCallback != null) {
                            ((AuthResultHandler) authCallback).onResult(token);
                            return;
                        }
                        return;
                    default:
                        Continuation continuation = (Continuation) target;
                        continuation.resumeWith(token != null ? token : "");
                        return;
                }
            default:
                String token2 = (String) result;
                switch (this.mode) {
                    case 1:
                        AuthCallback authCallback = (AuthCallback) target;
                        if (authCallback != null) {
                            ((AuthResultHandler) authCallback).onResult(token2);
                            return;
                        }
                        return;
                    default:
                        Continuation continuation = (Continuation) target;
                        continuation.resumeWith(token2 != null ? token2 : "");
                        return;
                }
        }
    }
}
