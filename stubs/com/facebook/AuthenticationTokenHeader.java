// Stand-in for the Facebook SDK's authentication token header, as the parcel creator reads it: the
// signing algorithm, the token type and the key id.
package com.facebook;

import android.os.Parcel;

public final class AuthenticationTokenHeader {
    public final String alg;
    public final String typ;
    public final String kid;

    public AuthenticationTokenHeader(Parcel in) {
        this.alg = in.readString();
        this.typ = in.readString();
        this.kid = in.readString();
    }
}
