// Stand-in for a futures library's future set by an executor task.
package threads;

import java.util.concurrent.CompletableFuture;

import futures.SettableResult;

public final class ExecutorFuture extends CompletableFuture<Object> implements SettableResult {
    public static final int FLAGS = 0;

    @Override
    public boolean set(Object value) {
        return complete(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
