/*
 * Coroutine body that takes a PayloadHolder and hands it, with the fragment, to
 * FlowHelper.handleResult along with a TrendingLoadCallback bound to both. create makes a fresh
 * instance that carries the incoming holder, invoke builds one and runs it at once, and
 * invokeSuspend finishes in a single pass that returns Unit without suspending.
 */
package app.trending;

import extensions.FlowHelper;
import app.result.PayloadHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TrendingFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TrendingFragment fragment;

    public Object holder;

    public TrendingFetchContinuation(TrendingFragment fragment, Continuation completion) {
        // Arity 2 matches Function2: the holder value plus the completion continuation.
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per call keeps each holder apart, so overlapping invocations do not
        // overwrite one shared holder field.
        TrendingFetchContinuation copy = new TrendingFetchContinuation(fragment, completion);
        copy.holder = value;
        return copy;
    }

    @Override
    public final Object invoke(Object holder, Object completion) {
        return ((TrendingFetchContinuation) create((PayloadHolder) holder, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed result before any work is done.
        ResultKt.throwOnFailure(result);
        PayloadHolder holder = (PayloadHolder) this.holder;
        TrendingFragment trendingFragment = fragment;
        FlowHelper.handleResult(trendingFragment, holder, new TrendingLoadCallback(trendingFragment, holder));
        return Unit.INSTANCE;
    }
}
