/*
 * A throwable callback type plus one shared default instance, built once.
 */
package executor;

import app.media.CodecDispatcher;

public interface ErrorHandler {
    public static final CodecDispatcher DEFAULT_HANDLER = new CodecDispatcher(10);

    void handleError(final Throwable throwable);
}
