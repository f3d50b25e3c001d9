// Stand-in for Firebase Authentication's user (see FirebaseAuth.java).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    /** Whether the user holds a session that can give ID tokens. */
    public abstract boolean v();
}
