/*
 * Coroutine body that receives a Throwable and reports it as an error state on the view model's
 * stateFlow through FlowHelper.emitError. create copies the view model into a new instance and
 * keeps the argument in error. invoke then runs that instance's invokeSuspend straight away, which
 * completes at once with Unit.
 */
package app.swap.result;

import kotlin.Unit;

import continuations.Continuation2;

import intrinsics.CoroutineSingletons;

import extensions.FlowHelper;

import coroutines.CoroutineImpl;

import kotlin.jvm.functions.Function2;

import runtime.ResultUtils;

public final class ErrorHandleCoroutine extends CoroutineImpl implements Function2<Object, Object, Object> {
    public Object error;
    public final ResultViewModel viewModel;

    public ErrorHandleCoroutine(ResultViewModel event, Continuation2 completion) {
        super(2, completion);
        this.viewModel = event;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        ErrorHandleCoroutine action = new ErrorHandleCoroutine(viewModel,completion);
        action.error = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not a Throwable fails this cast before any instance is created.
        return ((ErrorHandleCoroutine) this.create((Throwable) value, (Continuation2) completion)).invokeSuspend(
                Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, so no error is emitted for it.
        ResultUtils.throwOnFailure(result);
        Throwable it = (Throwable)this.error;
        FlowHelper.emitError(viewModel.stateFlow, it);
        return Unit.INSTANCE;
    }
}
