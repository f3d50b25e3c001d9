// Stand-in for Firebase Authentication's hook that stores a signed-in user (see FirebaseAuth.java).
package com.google.firebase.auth.internal;

public interface SignInCallback {
    void onSignedIn(zzac user);
}
