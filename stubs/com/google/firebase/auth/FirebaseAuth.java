// Stand-in for Firebase Authentication. Nothing is sent: anonymous sign-in makes a local user, and
// its ID token is a JWT made and signed on this machine with a key that lives as long as the
// process. Field names are the ones the app's code reads (a app, e sign-in backend, f current
// user, i tenant, j reCAPTCHA helper: none, as no reCAPTCHA config is fetched).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.AnonymousSignIn;
import com.google.firebase.auth.internal.zzac;

import java.util.HashMap;
import java.util.Map;

import app.recaptcha.RecaptchaHelper;
import authtoken.TokenResult;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> instances = new HashMap<>();

    public final FirebaseApp a;
    public final AnonymousSignIn e = new AnonymousSignIn();
    public FirebaseUser f;
    public String i;
    public RecaptchaHelper j;

    private FirebaseAuth(FirebaseApp app) {
        this.a = app;
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = instances.get(app.getName());
        if (auth == null) {
            auth = new FirebaseAuth(app);
            instances.put(app.getName(), auth);
        }
        return auth;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    /** The ID token of user, made now; fails when user is not this instance's current user. */
    public Task<TokenResult> b(FirebaseUser user) {
        if (user == null || user != f) {
            return Tasks.forException(new IllegalStateException("No signed-in user for this token request"));
        }
        return Tasks.forResult(new TokenResult(e.makeIdToken((zzac) user)));
    }
}
