package tasks

import android.os.Process
import executor.NamedThreadFactory

/**
 * What a NamedThreadFactory thread runs (kind 29): the task at background priority, a throwable it raises handed
 * to the factory's error handler.
 */
class PriorityRunnable(val kind: Int, private val factory: NamedThreadFactory, private val task: Runnable) : Runnable {
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE)
        try {
            task.run()
        } catch (t: Throwable) {
            factory.errorHandler.handleError(t)
        }
    }
}
