/*
 * Wraps a ThreadPoolExecutor behind the ExecutorService interface, sending every call, including
 * toString(), straight to it with no added state, checks or locking. ExecutorBuilder creates it
 * around a pool it configures. Shutdown and termination calls act on the wrapped pool itself, so
 * they also affect any other code holding that pool.
 */
package executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Ten seconds in milliseconds: TimeUnit.SECONDS.toMillis(10) is 10000, assigned in the static
     * block at the end of the class.
     */
    public static final long TIMEOUT_MILLIS;
    /**
     * Static and volatile, so one value is shared by all instances and a write on one thread is
     * seen by reads on others. A plain ++ on it would still not be atomic.
     */
    public static volatile int instanceCount = 0;
    
    public final ExecutorService delegate;

    public DelegatingExecutorService(final ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(final long timeout, final TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final void execute(final Runnable command) {
        this.delegate.execute(command);
    }

    @Override
    public final List invokeAll(final Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(final Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the tasks that were queued but never started; tasks already running are only
        // interrupted.
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(final Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final List invokeAll(final Collection collection, final long timeout, final TimeUnit timeUnit) throws InterruptedException {
        // Tasks still unfinished when the timeout passes are cancelled before the list is
        // returned.
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public final Object invokeAny(final Collection collection, final long timeout, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public final Future submit(final Runnable runnable, final Object result) {
        return this.delegate.submit(runnable, result);
    }

    @Override
    public final Future submit(final Callable callable) {
        return this.delegate.submit(callable);
    }

    static {
        TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);
    }
}
