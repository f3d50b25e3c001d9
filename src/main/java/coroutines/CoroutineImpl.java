package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the app's suspend lambdas: a Kotlin SuspendLambda whose create() takes the app's
 * continuation types. A subclass overrides the create() of the continuation type it uses; when
 * Kotlin starts it (launch), the completion is handed on as both of those types.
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

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        AppContinuation wrapper = new AppContinuation((Continuation<Object>) completion);
        try {
            return (Continuation<Unit>) (Object) create(value, (continuation.Continuation2) wrapper);
        } catch (UnsupportedOperationException e) {
            return (Continuation<Unit>) (Object) create(value, (continuations.Continuation2) wrapper);
        }
    }

    // Kotlin's completion under the app's continuation types.
    private static final class AppContinuation implements continuation.Continuation2, continuations.Continuation2 {
        private final Continuation<Object> completion;

        AppContinuation(Continuation<Object> completion) {
            this.completion = completion;
        }

        @Override
        public CoroutineContext getContext() {
            return completion.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            completion.resumeWith(result);
        }
    }
}
