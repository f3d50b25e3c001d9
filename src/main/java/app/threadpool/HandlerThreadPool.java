/*
 * Reuses ThreadHandler objects, each bound to its own started HandlerThread, through a bounded
 * ObjectPool. obtain takes a pooled handler and rebinds its callback and thread name, or else
 * starts a new thread. recycle resets a handler and offers it back to the pool, quitting its
 * thread when the pool is full or refuses it.
 */
package app.threadpool;

import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.y_2;

import java.util.concurrent.BlockingQueue;

import pool.ObjectPool;

/**
 * 这是一个{@link HandlerThread}的线程池
 * 将复用{@link y_2}对象
 */
public final class HandlerThreadPool {
    public ThreadHandler current;
    public final ObjectPool pool = new ObjectPool(2, 7);

    public final void recycle(y_2 handler) {
        if (handler instanceof ThreadHandler) {
            ThreadHandler threadHandler = (ThreadHandler) handler;
            ObjectPool pool = this.pool;
            if (threadHandler != null) {
                threadHandler.reset();
                if (((BlockingQueue) pool.queue).size() < pool.maxSize
                        && ((BlockingQueue) pool.queue).offer(threadHandler)) {
                    return;
                }
            }
            // the pool did not take the handler, so its thread is stopped
            HandlerThread thread = threadHandler.thread;
            if (thread != null) {
                thread.quit();
            }
        }
    }

    public final ThreadHandler obtain(y_2.a_2 callback, String name) {
        // BlockingQueue.poll returns null at once instead of waiting when the pool is empty, which
        // sends control to the new-thread path.
        ThreadHandler threadHandler = (ThreadHandler) ((BlockingQueue) pool.queue).poll();
        if (threadHandler != null) {
            threadHandler.setCallback(callback);
            Thread thread = threadHandler.thread;
            if (thread != null) {
                thread.setName(name);
            }
            return threadHandler;
        }
        // The thread is started before the handler is built, because a HandlerThread only provides
        // its looper once it is running.
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        return new ThreadHandler(handlerThread, callback);
    }
}
