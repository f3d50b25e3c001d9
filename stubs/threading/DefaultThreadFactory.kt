// Stand-in for Glide's default thread factory (GlideExecutor): a plain thread for each runnable.
package threading

import java.util.concurrent.ThreadFactory

class DefaultThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable)
}
