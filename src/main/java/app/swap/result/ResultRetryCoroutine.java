/*
 * Suspend-lambda body that marks the view model's stateFlow as loading through
 * FlowHelper.startLoading. The SwapResultCollector passed to invoke is only cast, then ignored by
 * create, which builds a new instance bound to the same view model. invokeSuspend then runs
 * straight through and returns Unit.
 */
package app.swap.result;

import kotlin.Unit;

import continuations.Continuation2;

import intrinsics.CoroutineSingletons;

import extensions.FlowHelper;

import coroutines.CoroutineImpl;

import flows.SwapResultCollector;

import kotlin.jvm.functions.Function2;

import runtime.ResultUtils;

public final class ResultRetryCoroutine extends CoroutineImpl implements Function2<Object, Object, Object>{
    public final ResultViewModel viewModel;

    public ResultRetryCoroutine(ResultViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ResultRetryCoroutine(viewModel,continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ResultRetryCoroutine) this.create((SwapResultCollector) value, (Continuation2) continuation)).invokeSuspend(
                Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The failure carried by a failed resume is rethrown before any state change.
        ResultUtils.throwOnFailure(result);
        FlowHelper.startLoading(viewModel.stateFlow);
        return Unit.INSTANCE;
    }
}
