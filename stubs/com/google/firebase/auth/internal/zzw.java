// Stand-in for Firebase Authentication's sign-in result (see FirebaseAuth.java).
package com.google.firebase.auth.internal;

public class zzw {
    public final zzac user;

    public zzw(zzac user) {
        this.user = user;
    }
}
