package app.logging;

import android.util.Log;

/**
 * Debug logging of the video cache.
 */
public final class Logger {
    // Whether the verbose messages are wanted.
    public static boolean debug;

    private Logger() {
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    // Logs the parts one after the other.
    public static void info(String tag, Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        Log.i(tag, message.toString());
    }
}
