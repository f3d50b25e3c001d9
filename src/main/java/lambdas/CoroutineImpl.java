package lambdas;

import coroutines.Continuation2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the billing screen's suspend lambdas: a Kotlin SuspendLambda whose create() takes
 * Continuation2. Their bodies never suspend, so they are run by invoke(value, continuation).
 */
public abstract class CoroutineImpl extends SuspendLambda implements Continuation2 {

    public CoroutineImpl(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    public abstract Continuation2 create(Object value, Continuation2 completion);
}
