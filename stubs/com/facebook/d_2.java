// Stand-in for the Facebook SDK's token refresh batch callback: what a refresh of the access token found.
package com.facebook;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import refresh.RefreshResult;

public final class d_2 implements GraphRequestBatch.Callback {
    public final RefreshResult a;
    public final AccessToken b;
    public final AtomicBoolean c;
    public final Set<String> d;
    public final Set<String> e;
    public final Set<String> f;
    public final f_2 g;

    public d_2(RefreshResult a, AccessToken b, AtomicBoolean c, Set<String> d, Set<String> e, Set<String> f, f_2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
