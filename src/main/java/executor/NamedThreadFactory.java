/*
 * Creates pool threads by wrapping each task in a PriorityRunnable, letting the
 * DefaultThreadFactory build the thread, and renaming it with the pool name and a per-factory
 * counter.
 */
package executor;

import threading.DefaultThreadFactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.PriorityRunnable;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    /**
     * getAndIncrement is atomic, so threads made concurrently still get distinct numbers, starting
     * at 0.
     */
    public final AtomicInteger threadCounter;
    public final String threadName;
    public final ErrorHandler errorHandler;
    public final ThreadFactory delegateFactory;
    
    public NamedThreadFactory(final DefaultThreadFactory delegateFactory, final String threadName, final boolean daemon) {
        this.errorHandler = ErrorHandler.DEFAULT_HANDLER;
        this.threadCounter = new AtomicInteger();
        this.delegateFactory = delegateFactory;
        this.threadName = threadName;
        this.daemon = daemon;
    }
    
    @Override
    public final Thread newThread(final Runnable r) {
        final PriorityRunnable runnable = new PriorityRunnable(29, this, r);
        final Thread thread = this.delegateFactory.newThread(runnable);
        // For a pool named decode, the first two threads end in -decode-thread-0 and
        // -decode-thread-1 after the fixed prefix.
        thread.setName("glide-" + this.threadName + "-thread-" + this.threadCounter.getAndIncrement());
        return thread;
    }
}
