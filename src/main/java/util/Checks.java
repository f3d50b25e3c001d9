/*
 * Forwards Kotlin's runtime null checks to Intrinsics, each of which throws when the value is
 * null. It also copies the bytes behind one content Uri to another through the context's
 * ContentResolver.
 */
package util;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks, as the compiled code calls them, and a Uri copy.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void notNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void notNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // Copies the content of one Uri to another.
    public static void copyUri(Uri from, Uri to, Context context) throws IOException {
        // The block closes both streams in reverse order, even when a read or write throws, and
        // the exception then reaches the caller.
        try (InputStream input = context.getContentResolver().openInputStream(from);
             OutputStream output = context.getContentResolver().openOutputStream(to)) {
            // Copies in 8 KiB chunks. read returns -1 only at end of stream, and write takes just
            // the count read, so a short final chunk of, say, 100 bytes writes no stale bytes.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }
}
