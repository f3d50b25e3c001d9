package coroutines;

import kotlin.coroutines.Continuation;

/**
 * The continuation the billing screen's suspend lambdas are created with.
 */
public interface Continuation2 extends Continuation<Object> {
}
