// Stand-in for a loader task whose result goes to its future.
package loader;

import threads.ExecutorFuture;

public final class StreamLoader {
    public final ExecutorFuture future = new ExecutorFuture();
}
