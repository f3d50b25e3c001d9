package com.applovin.exoplayer2.m;

/** A media codec callback that hands its failures on. */
public final class n_2 {
    private n_2() {
    }

    /** The codec's error listener: keeps the last failure. */
    public static final class a_2 {
        public Exception error;

        public static void a(a_2 listener, Exception error) {
            listener.error = error;
        }
    }
}
