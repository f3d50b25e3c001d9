package app.concurrent;

import android.os.ConditionVariable;

/** Opened once a release is done, so a waiter can go on. */
public final class ReleaseToken {
    public final ConditionVariable released = new ConditionVariable();

    public void release() {
        released.open();
    }
}
