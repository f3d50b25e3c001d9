/*
 * Pairs a HandlerThread with its looper and a weakly held callback. reset drops queued callbacks
 * and messages and the callback reference so the object can be pooled, and setCallback rebinds it.
 */
package app.threadpool;

import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.y_2;

import java.lang.ref.WeakReference;

public final class ThreadHandler extends y_2 implements PoolItem {

    public final HandlerThread thread;

    public ThreadHandler(HandlerThread thread, a_2 callback) {
        super(thread.getLooper(), callback);
        this.thread = thread;
    }

    public final void reset() {
        removeCallbacksAndMessages(null);
        if (a != null) {
            a.clear();
            a = null;
        }
    }

    public final void setCallback(a_2 callback) {
        a = new WeakReference<>(callback);
    }
}
