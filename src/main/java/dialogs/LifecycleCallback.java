package dialogs;

/**
 * The action a message sheet runs from its button; onSkip when the sheet goes away without it.
 */
public interface LifecycleCallback {
    void run();

    void onSkip();
}
