/*
 * Runs a wrapped task at most once, on the first run call. Construction posts a timeout task on a
 * new Handler to run after 10000 ms, and a completed run removes that pending post.
 */
package util.delayed;

import android.os.Handler;

import com.applovin.exoplayer2.m.DeferredRunnable;

public final class OnceRunnable implements Runnable {
    public final Runnable task;
    public boolean hasRun;
    public final Handler handler;
    public final com.vungle.ads.internal.util.a_2 timeoutTask;

    public OnceRunnable(DeferredRunnable task) {
        this.task = task;
        handler = new Handler();
        timeoutTask = new com.vungle.ads.internal.util.a_2(this, 1);
        handler.postDelayed(timeoutTask, 10000);

    }

    @Override
    public final void run() {
        if (!hasRun) {
            task.run();
            // The flag is set only after task.run returns, so a task that throws can be run again.
            hasRun = true;
            handler.removeCallbacks(timeoutTask);
        }
    }

}
