/*
 * Requests a token for the user held in a lazily built FirebaseAuth. With no user, the callback
 * gets an error straight away. Otherwise the task comes from an instance obtained through
 * AppHelper.requireApp for that user, and TaskCompleteListener in mode 0 finishes it, caching and
 * forwarding the token.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzac;

import kotlin.LazyKt;

import kotlin.Lazy;

import platform.AppHelper;

public abstract class AuthHelper {
    public static final String TAG = "d";
    public static final Lazy authLazy = LazyKt.lazy(FirebaseAuthProvider.authFactory);

    public static void fetchToken(final AuthCallback callback) {
        FirebaseAuth authInstance = (FirebaseAuth) authLazy.getValue();
        FirebaseUser currentUser = authInstance.f;
        if (currentUser == null) {
            // A non-null callback must be an AuthResultHandler, because it is cast before onError
            // is called.
            if (callback != null) {
                Exception exception = new Exception("User is not logged in");
                ((AuthResultHandler) callback).onError(exception);
                return;
            }
            return;
        }
        FirebaseAuth.getInstance(AppHelper.requireApp(((zzac) currentUser).e))
                .b(currentUser)
                .addOnCompleteListener(new TaskCompleteListener(callback, 0));
    }
}
