// Stand-in for IronSource LevelPlay's error.
package com.ironsource.mediationsdk.logger;

/**
 * Unlike LevelPlay's getErrorCode and getErrorMessage getters, only public fields.
 */
public final class IronSourceError {
    public final int code;
    public final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
