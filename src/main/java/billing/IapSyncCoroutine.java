/*
 * A coroutine body taking a FlowCollector that starts FlowHelper.collectResults on the view
 * model's resultFlow. create discards the collector argument, since the body needs only the view
 * model. invoke runs the body immediately with Unit and returns Unit without suspending.
 */
package billing;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;

import lambdas.CoroutineImpl;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import util.FlowHelper;

import runtime.ResultUtils;

public final class IapSyncCoroutine extends CoroutineImpl implements Function2<Object, Object, Object> {
	public final IapViewModel viewModel;

    public IapSyncCoroutine(IapViewModel iapViewModel, Continuation2 continuation) {
		super(2, continuation);
        this.viewModel = iapViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new IapSyncCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
		IapSyncCoroutine coroutine = (IapSyncCoroutine) create((FlowCollector) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, before collection starts.
        ResultUtils.throwOnFailure(value);
        FlowHelper.collectResults(viewModel.resultFlow);
        return Unit.INSTANCE;
    }
}
