/*
 * Suspend-lambda body that takes a Throwable and pushes it into the view model's stateFlow as an
 * error. invoke builds a fresh instance through create, which stores the argument in error, and
 * then runs invokeSuspend once. The body finishes in one step without suspending and returns Unit.
 */
package app.swap.result;

import kotlin.Unit;

import continuations.Continuation2;

import intrinsics.CoroutineSingletons;

import extensions.FlowHelper;

import coroutines.CoroutineImpl;

import kotlin.jvm.functions.Function2;

import runtime.ResultUtils;

public final class ErrorCollectCoroutine extends CoroutineImpl implements Function2<Object, Object, Object> {
    public Object error;
    public final ResultViewModel viewModel;

    public ErrorCollectCoroutine(ResultViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        ErrorCollectCoroutine action = new ErrorCollectCoroutine(viewModel, continuation);
        action.error = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call gets its own instance, so one invocation never overwrites another's error
        // field.
        return ((ErrorCollectCoroutine) this.create((Throwable) value, (Continuation2) continuation)).invokeSuspend(
                Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, it is rethrown before anything is emitted.
        ResultUtils.throwOnFailure(result);
        Throwable it = (Throwable)this.error;
        FlowHelper.emitError(viewModel.stateFlow, it);
        return Unit.INSTANCE;
    }
}
