package auth;

/**
 * Receives the outcome of a sign-in or token request: the result, or the error that ended it.
 */
public interface AuthCallback {
    void onResult(Object result);

    void onError(Exception exception);
}
