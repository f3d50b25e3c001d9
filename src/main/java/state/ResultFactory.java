package state;

import app.result.PayloadHolder;

/**
 * The state a view model's result store starts with: no request yet (no code, no payload).
 */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static PayloadHolder initial() {
        return new PayloadHolder();
    }
}
