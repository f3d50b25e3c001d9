/*
 * Builds one small shared thread pool and a main-looper Handler once, at class initialization.
 */
package mainexecutor;

import rejection.DiscardPolicy;

public abstract class ExecutorHolder {

    public static final java.util.concurrent.ThreadPoolExecutor EXECUTOR;
    public static final android.os.Handler MAIN_HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    static {
        java.util.concurrent.ThreadFactory threadFactory = new androidx.loader.content.f_2(1);
        DiscardPolicy discardPolicy = new DiscardPolicy(1);
        // Core 1, max 2, queue 5: task 1 runs on the core thread, tasks 2 to 6 wait, and task 7
        // starts a second thread. Task 8, with all threads busy, goes to discardPolicy.
        java.util.concurrent.BlockingQueue<Runnable> workQueue = new java.util.concurrent.LinkedBlockingQueue<>(5);
        java.util.concurrent.ThreadPoolExecutor executor = new java.util.concurrent.ThreadPoolExecutor(
                1,
                2,
                30,
                java.util.concurrent.TimeUnit.SECONDS,
                workQueue,
                threadFactory,
                discardPolicy
        );
        // Lets even the core thread exit after 30 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        EXECUTOR = executor;
    }
}
