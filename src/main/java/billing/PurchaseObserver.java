/*
 * Receives a PayloadHolder, keeps it in value through create, and hands it to
 * FlowHelper.observePayload with an IapPurchaseCallback at step 1. Purchase states therefore end
 * in toasts, analytics and, on success, navigation home. invoke creates a fresh instance per
 * holder and runs the body at once with Unit, returning Unit without suspending.
 */
package billing;

import com.evvemex.ai.swap.magic.photo.edit.presentation.iap.IapFragment;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;

import app.result.PayloadHolder;

import lambdas.CoroutineImpl;
import kotlin.jvm.functions.Function2;

import runtime.ResultUtils;

import util.FlowHelper;

public final class PurchaseObserver extends CoroutineImpl implements Function2<Object, Object, Object> {
	public Object value;
    public final IapFragment fragment;

    public PurchaseObserver(IapFragment iapFragment, Continuation2 continuation) {
		super(2, continuation);
        this.fragment = iapFragment;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        PurchaseObserver observer = new PurchaseObserver(fragment, continuation);
        // The holder is stored on the new instance because invokeSuspend reads it from this field,
        // not from its resume argument.
        observer.value=value;
        return observer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
		PurchaseObserver observer = (PurchaseObserver) create((PayloadHolder) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(value);
        PayloadHolder payloadHolder = (PayloadHolder) this.value;
        IapFragment iapFragment = this.fragment;
        FlowHelper.observePayload(iapFragment, payloadHolder, new IapPurchaseCallback(iapFragment, payloadHolder, 1));
        return Unit.INSTANCE;
    }
}
