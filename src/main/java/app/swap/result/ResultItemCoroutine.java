/*
 * Suspend-lambda body that takes a PayloadHolder item and hands it to FlowHelper.handleResult,
 * together with the owning SwapResultFragment and a FragmentActionCallback built for that item.
 * create stores the argument in item on a new instance. invoke runs that instance's invokeSuspend
 * right away. The body finishes without suspending and returns Unit.
 */
package app.swap.result;

import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.result.SwapResultFragment;

import app.camera.FragmentActionCallback;

import app.result.PayloadHolder;

import kotlin.Unit;

import continuations.Continuation2;

import intrinsics.CoroutineSingletons;

import extensions.FlowHelper;

import coroutines.CoroutineImpl;

import kotlin.jvm.functions.Function2;

import runtime.ResultUtils;

public final class ResultItemCoroutine extends CoroutineImpl implements Function2<Object, Object, Object> {
    public Object item;
    public final SwapResultFragment fragment;

    public ResultItemCoroutine(SwapResultFragment fragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        ResultItemCoroutine coroutine = new ResultItemCoroutine(fragment,continuation);
        coroutine.item = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // value is cast to PayloadHolder before create, so any other type fails here with
        // ClassCastException.
        return ((ResultItemCoroutine) this.create((PayloadHolder) value, (Continuation2) continuation)).invokeSuspend(
                Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        PayloadHolder item = (PayloadHolder) this.item;
        // The callback gets code 2 along with the same fragment and item.
        FlowHelper.handleResult(fragment, item,new FragmentActionCallback(fragment,item,2));
        return Unit.INSTANCE;
    }
}
