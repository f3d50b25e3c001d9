/*
 * Receives a PayloadHolder, keeps it in value through create, and hands it to
 * FlowHelper.observePayload with an IapPurchaseCallback at step 0. Price states therefore update
 * the paywall's price labels. invoke creates a fresh instance per holder and runs the body at once
 * with Unit, returning Unit without suspending.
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

public final class PriceLoader extends CoroutineImpl implements Function2<Object, Object, Object> {
	public Object value;
    public final IapFragment fragment;

    public PriceLoader(IapFragment iapFragment, Continuation2 continuation) {
		super(2, continuation);
        this.fragment = iapFragment;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        PriceLoader loader = new PriceLoader(fragment, continuation);
        // The holder is stored on the new instance because invokeSuspend reads it from this field,
        // not from its resume argument.
        loader.value=value;
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
		PriceLoader loader = (PriceLoader) create((PayloadHolder) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(value);
        PayloadHolder payloadHolder = (PayloadHolder) this.value;
        IapFragment iapFragment = this.fragment;
        FlowHelper.observePayload(iapFragment, payloadHolder, new IapPurchaseCallback(iapFragment, payloadHolder, 0));
        return Unit.INSTANCE;
    }
}
