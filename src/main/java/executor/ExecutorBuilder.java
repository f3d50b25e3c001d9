/*
 * Collects a name and pool sizes, then build() makes a named ThreadPoolExecutor wrapped in
 * DelegatingExecutorService.
 */
package executor;

import android.text.TextUtils;

import threading.DefaultThreadFactory;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorBuilder {
    public final boolean daemon;
    public final DefaultThreadFactory threadFactory;
    public String name;
    public int corePoolSize;
    public int maxPoolSize;
    
    public ExecutorBuilder(boolean daemon) {
        this.threadFactory = new DefaultThreadFactory();
        this.daemon = daemon;
    }

    public final DelegatingExecutorService build() {
        // TextUtils.isEmpty is true for null and for zero length, so a name that was never set
        // fails here.
        if (TextUtils.isEmpty(this.name)) {
            throw new IllegalArgumentException("Name must be non-null and non-empty, but given: " + this.name);
        }

        // Unset sizes are 0, and ThreadPoolExecutor throws IllegalArgumentException when the
        // maximum is 0 or below the core, so set maxPoolSize first. For example, core 2 with max 4
        // builds, while core 0 with max 0 throws.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(), new NamedThreadFactory(this.threadFactory, this.name, this.daemon));
        
        return new DelegatingExecutorService(executor);
    }
}
