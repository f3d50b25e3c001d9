// Stand-in for the Facebook SDK's authentication token claims, as the parcel creator reads them: the
// token id, issuer, audience, nonce, expiry and issue times (seconds) and subject.
package com.facebook;

import android.os.Parcel;

public final class AuthenticationTokenClaims {
    public final String jti;
    public final String iss;
    public final String aud;
    public final String nonce;
    public final long exp;
    public final long iat;
    public final String sub;

    public AuthenticationTokenClaims(Parcel in) {
        this.jti = in.readString();
        this.iss = in.readString();
        this.aud = in.readString();
        this.nonce = in.readString();
        this.exp = in.readLong();
        this.iat = in.readLong();
        this.sub = in.readString();
    }
}
