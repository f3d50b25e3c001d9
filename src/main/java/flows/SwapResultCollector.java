package flows;

import continuations.Continuation2;

/**
 * Receives the values of a result flow; emit returns without suspending.
 */
public interface SwapResultCollector {
    Object emit(Object value, Continuation2 continuation);
}
