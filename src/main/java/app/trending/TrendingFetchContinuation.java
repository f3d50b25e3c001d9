package app.trending;

import extensions.FlowHelper;
import app.result.PayloadHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that takes a PayloadHolder. Each call makes a fresh instance holding that holder
 * and passes it to FlowHelper.handleResult with a TrendingLoadCallback.
 */
public final class TrendingFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TrendingFragment fragment;

    public Object result;

    public TrendingFetchContinuation(TrendingFragment fragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // A new instance per call keeps the holder of one emission separate from the next.
        TrendingFetchContinuation continuation3 = new TrendingFetchContinuation(fragment, continuation2);
        continuation3.result = obj;
        return continuation3;
    }

    @Override
    public final Object invoke(Object holder, Object continuation2) {
        return ((TrendingFetchContinuation) create((PayloadHolder) holder, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result. The body never suspends, so it runs straight
        // through and returns Unit.
        ResultKt.throwOnFailure(obj);
        PayloadHolder holder = (PayloadHolder) this.result;
        TrendingFragment trendingFragment = fragment;
        FlowHelper.handleResult(trendingFragment, holder, new TrendingLoadCallback(trendingFragment, holder));
        return Unit.INSTANCE;
    }
}
