// Stand-in for the Facebook SDK's access token, as far as the app's code reads it: c expiry,
// d/e/f granted/declined/expired permissions, g token, h source, i last refresh, j app id,
// k user id, l data-access expiry, m graph domain. No Facebook login is offered, so none is made
// here; the fields only hold what they are given.
package com.facebook;

import android.os.Parcel;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    public static final Date n = new Date(Long.MAX_VALUE);

    public final Date c;
    public final Set<String> d;
    public final Set<String> e;
    public final Set<String> f;
    public final String g;
    public final String h;
    public final Date i;
    public final String j;
    public final String k;
    public final Date l;
    public final String m;

    public AccessToken(String token, String applicationId, String userId, Collection<String> permissions,
                       Collection<String> declinedPermissions, Collection<String> expiredPermissions, String source,
                       Date expires, Date lastRefresh, Date dataAccessExpiration, String graphDomain) {
        this.g = token;
        this.j = applicationId;
        this.k = userId;
        this.d = copy(permissions);
        this.e = copy(declinedPermissions);
        this.f = copy(expiredPermissions);
        this.h = source;
        this.c = expires == null ? n : expires;
        this.i = lastRefresh == null ? new Date() : lastRefresh;
        this.l = dataAccessExpiration == null ? n : dataAccessExpiration;
        this.m = graphDomain == null ? "facebook" : graphDomain;
    }

    public AccessToken(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.createStringArrayList(), in.createStringArrayList(),
                in.createStringArrayList(), in.readString(), new Date(in.readLong()), new Date(in.readLong()),
                new Date(in.readLong()), in.readString());
    }

    private static Set<String> copy(Collection<String> values) {
        return values == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(new HashSet<>(values));
    }
}
