package hq;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope a coroutine runs in.
 */
public interface c0_2 extends CoroutineScope {
}
