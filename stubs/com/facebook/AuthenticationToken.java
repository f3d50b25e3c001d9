// Stand-in for the Facebook SDK's authentication token (an OpenID token from a Facebook login), as the
// parcel creator reads it: the token string and the nonce it was requested with. No Facebook login is
// offered, so none is made here.
package com.facebook;

import android.os.Parcel;

public final class AuthenticationToken {
    public final String token;
    public final String expectedNonce;

    public AuthenticationToken(Parcel in) {
        this.token = in.readString();
        this.expectedNonce = in.readString();
    }
}
