package handlers;

/**
 * Hears one state of a request: started, succeeded, failed, ended.
 */
public interface ResultCallback {
    void onStart();

    void onSuccess();

    void onFailure();

    void onEnd();
}
