// Stand-in for Firebase Authentication's local user record (see FirebaseAuth.java): e is the name of
// the app it belongs to, l whether it was just created.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class zzac extends FirebaseUser {
    public final String e;
    public final String uid;
    public boolean l = true;

    public zzac(String appName, String uid) {
        this.e = appName;
        this.uid = uid;
    }

    /** Users here come only from anonymous sign-in, which has no sign-out, so the session stays. */
    @Override
    public boolean v() {
        return true;
    }
}
