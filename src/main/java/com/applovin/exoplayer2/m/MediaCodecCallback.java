package com.applovin.exoplayer2.m;

/** A media codec callback that hands its failures on. */
public final class MediaCodecCallback {
    private MediaCodecCallback() {
    }

    /** The codec's error listener: keeps the last failure. */
    public static final class ErrorListener {
        public Exception error;

        public static void setError(ErrorListener listener, Exception error) {
            listener.error = error;
        }
    }
}
