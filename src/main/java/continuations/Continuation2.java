package continuations;

import kotlin.coroutines.Continuation;

/**
 * The continuation the app's suspend lambdas are created and completed with.
 */
public interface Continuation2 extends Continuation<Object> {
}
