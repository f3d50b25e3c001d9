// Stand-in for Firebase Authentication's hook that makes a newly signed-in user the current user of
// its auth instance (see com/google/firebase/auth/FirebaseAuth.java).
package authtoken;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.SignInCallback;
import com.google.firebase.auth.internal.zzac;

public class TokenCallback implements SignInCallback {
    private final FirebaseAuth auth;

    public TokenCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public void onSignedIn(zzac user) {
        auth.f = user;
    }
}
