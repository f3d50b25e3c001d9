// Stand-in for the Facebook SDK's access token refresher: d is set while a refresh runs; a() refreshes,
// which needs Facebook's server, so it only ends the refresh.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

import app.media.CodecDispatcher;

public final class f_2 {
    public static final CodecDispatcher f = new CodecDispatcher(0);
    public final AtomicBoolean d = new AtomicBoolean(false);

    public void a() {
        d.set(false);
    }
}
