package intrinsics;

/**
 * The marker a suspend lambda returns when it suspends.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
