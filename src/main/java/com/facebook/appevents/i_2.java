package com.facebook.appevents;

import android.graphics.Bitmap;
import android.opengl.GLES20;

/**
 * Bitmap and texture helpers under their shortened names.
 */
public final class i_2 {
    // Texture parameters of an external (video) texture: linear filtering, edges clamped.
    public static final int e = GLES20.GL_TEXTURE_MIN_FILTER;
    public static final int f = GLES20.GL_TEXTURE_MAG_FILTER;
    public static final int g = GLES20.GL_TEXTURE_WRAP_S;
    public static final int h = GLES20.GL_TEXTURE_WRAP_T;
    public static final int i = GLES20.GL_CLAMP_TO_EDGE;
    public static final float j = GLES20.GL_LINEAR;
    public static final float k = GLES20.GL_LINEAR;

    private i_2() {
    }

    // A bitmap that can be drawn in software: a hardware bitmap is copied, any other is kept.
    public static Bitmap a(Bitmap bitmap) {
        if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        return bitmap;
    }

    // The Facebook SDK writes a session's unsent app events to disk for a later flush; nothing is sent from here, so
    // they are dropped with a Logcat line.
    public static void e(AccessTokenAppIdPair accessTokenAppId, SessionEventsState appEvents) {
        android.util.Log.i("FacebookAppEvents", appEvents.events.size() + " events of " + accessTokenAppId.applicationId + " dropped");
    }
}
