package auth;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;

/**
 * Makes the default Firebase auth instance for AuthHelper's lazy value.
 */
public final class FirebaseAuthProvider implements Function0<FirebaseAuth> {
    public static final FirebaseAuthProvider authFactory = new FirebaseAuthProvider();

    @Override
    public FirebaseAuth invoke() {
        return FirebaseAuth.getInstance();
    }
}
