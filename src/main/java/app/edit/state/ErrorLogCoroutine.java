/*
 * Forwards a Throwable to the view model's errorState through FlowHelper.emitError. It receives
 * the error as the first argument of invoke and casts it there, so a value of another type throws
 * ClassCastException before the body runs. create copies the argument into payload on a new
 * instance, and invokeSuspend casts payload back to Throwable for the emit.
 */
package app.edit.state;

import extensions.FlowHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ErrorLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditViewModel viewModel;
    public Object payload;

    public ErrorLogCoroutine(EditViewModel editViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ErrorLogCoroutine errorLogCoroutine = new ErrorLogCoroutine(this.viewModel, continuation);
        // payload is set only on the new instance, so invokeSuspend must run on the object that
        // create returns.
        errorLogCoroutine.payload = value;
        return errorLogCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ErrorLogCoroutine errorLogCoroutine = (ErrorLogCoroutine) create((Throwable) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        errorLogCoroutine.invokeSuspend(unit);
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
