package callback;

/**
 * What a screen does with each state of a request: run() while it loads, then onSuccess() or
 * onFailure(); onSkip() while nothing has been asked yet.
 */
public interface ResultCallback {
    void run();

    void onSuccess();

    void onFailure();

    void onSkip();
}
