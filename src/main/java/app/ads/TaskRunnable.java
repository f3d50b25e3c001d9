package app.ads;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Deque;

import common.SerialQueue;
import android.util.Log;

/**
 * Type picks the behaviour. 0 posts the task with a delay, 1 runs it and logs failures, 2 runs it
 * through this thread's serial queue, and any other value resets the queue and runs it.
 */
public final class TaskRunnable implements Runnable {

    public final Runnable task;
    
    public final int type;

    public TaskRunnable(Runnable task, int type) {
        this.task = task;
        this.type = type;
    }

    public TaskRunnable(Runnable task) {
        this(task, 0);
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                postDelayedOnLooper();
                break;
            case 1:

                try {
                    task.run();
                } catch (Exception e) {
                    Log.e("Executor", "Background execution failure.", e);
                }
                break;
            case 2:
                runSerially();
                break;
            default:
                runWithNewQueue();
                break;
        }
    }

    private void postDelayedOnLooper() {
        // Bound to the calling thread's looper, so that thread must have one.
        Handler mainHandler = new Handler();
        mainHandler.postDelayed(task, 100L);

    }

    // runs queued tasks one after another on the current thread
    private void runSerially() {
        ThreadLocal threadLocal = SerialQueue.queue;
        Deque<Runnable> queue = (Deque<Runnable>) threadLocal.get();
        Preconditions.checkNotNull(queue);
        queue.add(task);
        if (queue.size() > 1) {
            return;
        }

        Runnable current = task;
        while (true) {
            // The task stays at the head while it runs. Tasks added meanwhile are queued, not run
            // nested. A task that throws still leaves the head, so later tasks are not stuck.
            try {
                current.run();
            } finally {
                queue.removeFirst();
            }
            Runnable next = queue.peekFirst();
            if (next == null) {
                return;
            }
            current = next;
        }
    }

    private void runWithNewQueue() {
        // Gives this thread an empty queue, which the serial path requires.
        SerialQueue.queue.set(new ArrayDeque<>());
        task.run();
    }
}
