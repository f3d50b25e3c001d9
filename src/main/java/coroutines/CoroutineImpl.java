package coroutines;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the app's suspend lambdas: a Kotlin SuspendLambda whose create() takes the app's
 * continuation types. A subclass overrides the create() of the continuation type it uses.
 */
public abstract class CoroutineImpl extends SuspendLambda
        implements continuation.Continuation2, continuations.Continuation2 {

    public CoroutineImpl(int arity, continuation.Continuation2 completion) {
        super(arity, completion);
    }

    public CoroutineImpl(int arity, continuations.Continuation2 completion) {
        super(arity, completion);
    }

    public continuation.Continuation2 create(Object value, continuation.Continuation2 completion) {
        throw new UnsupportedOperationException("create(Object, Continuation2) has not been overridden");
    }

    public continuations.Continuation2 create(Object value, continuations.Continuation2 completion) {
        throw new UnsupportedOperationException("create(Object, Continuation2) has not been overridden");
    }
}
