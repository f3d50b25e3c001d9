package callbacks;

/** A callback told once that its work completed. */
public abstract class AbstractCallback {
    public final boolean enabled;

    public AbstractCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void onCompleted();
}
