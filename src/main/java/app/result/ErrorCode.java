package app.result;

/** The state an ErrorHolder carries: still loading, done (payload set), or failed (message set). */
public enum ErrorCode {
    LOADING,
    SUCCESS,
    ERROR
}
