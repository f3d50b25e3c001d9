/*
 * Sends a Throwable to the view model's errorState via FlowHelper.emitError. invoke casts its
 * first argument to Throwable, so a value of another type throws ClassCastException at once.
 * create keeps the argument in payload on a new instance, and invokeSuspend takes it from there
 * and emits it. A single call does one emit and returns Unit.
 */
package app.edit.state;

import extensions.FlowHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ErrorNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditViewModel viewModel;
    public Object payload;

    public ErrorNotifyCoroutine(EditViewModel editViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ErrorNotifyCoroutine errorNotifyCoroutine = new ErrorNotifyCoroutine(this.viewModel, continuation);
        errorNotifyCoroutine.payload = value;
        return errorNotifyCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ErrorNotifyCoroutine errorNotifyCoroutine = (ErrorNotifyCoroutine) create((Throwable) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        errorNotifyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Reads the value stored by create, so a payload that was never set reaches emitError as
        // null.
        Throwable error = (Throwable) this.payload;
        FlowHelper.emitError(this.viewModel.errorState, error);
        return Unit.INSTANCE;
    }
}
