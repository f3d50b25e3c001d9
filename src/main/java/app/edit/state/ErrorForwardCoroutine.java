/*
 * A coroutine body that takes a Throwable as its first argument and passes it, with the view
 * model's errorState, to FlowHelper.emitError. invoke casts the argument to Throwable, create
 * stores it in payload on a fresh instance, and invokeSuspend reads it back. A value that is not a
 * Throwable therefore fails in invoke with ClassCastException before anything is emitted.
 */
package app.edit.state;

import extensions.FlowHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ErrorForwardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditViewModel viewModel;
    public Object payload;

    public ErrorForwardCoroutine(EditViewModel editViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ErrorForwardCoroutine errorForwardCoroutine = new ErrorForwardCoroutine(this.viewModel, continuation);
        errorForwardCoroutine.payload = value;
        return errorForwardCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ErrorForwardCoroutine errorForwardCoroutine = (ErrorForwardCoroutine) create((Throwable) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        errorForwardCoroutine.invokeSuspend(unit);
        // invoke returns Unit whatever invokeSuspend gives back, since the body never suspends.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Throwable error = (Throwable) this.payload;
        FlowHelper.emitError(this.viewModel.errorState, error);
        return Unit.INSTANCE;
    }
}
