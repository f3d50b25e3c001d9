/*
 * A two-argument coroutine body that takes a Throwable and emits it into the view model's
 * resultFlow through FlowHelper.emitError. invoke builds a fresh instance bound to that error and
 * runs its body at once with Unit. It therefore does not suspend and returns Unit.
 */
package billing;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;

import lambdas.CoroutineImpl;
import kotlin.jvm.functions.Function2;

import util.FlowHelper;

import runtime.ResultUtils;

public final class IapErrorCoroutine extends CoroutineImpl implements Function2<Object, Object, Object> {
	public Object error;
    public final IapViewModel viewModel;

    public IapErrorCoroutine(IapViewModel iapViewModel, Continuation2 continuation) {
		super(2, continuation);
        this.viewModel = iapViewModel;
    }

    @Override
    public final Continuation2 create(Object error, Continuation2 continuation) {
        IapErrorCoroutine coroutine = new IapErrorCoroutine(viewModel, continuation);
        // The error lives in a field because invokeSuspend receives only the resume value, not the
        // lambda argument.
        coroutine.error=error;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
		IapErrorCoroutine coroutine = (IapErrorCoroutine) create((Throwable) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; invoke resumes with Unit, so the emit goes ahead.
        ResultUtils.throwOnFailure(value);
        Throwable th = (Throwable) this.error;
        FlowHelper.emitError(viewModel.resultFlow, th);
        return Unit.INSTANCE;
    }
}
