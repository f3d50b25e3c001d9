/*
 * Forwards each PayloadHolder it receives to FlowHelper.handleResult with a TemplateUpdateCallback
 * of kind 2. That kind's onSuccess submits the payload, taken as a list of templates, to the
 * fragment's collection view; run, onFailure and onSkip do nothing for it.
 */
package app.template;

import app.result.PayloadHolder;

import kotlin.Unit;

import extensions.FlowHelper;

import kotlin.ResultKt;

public final class TemplateRefreshContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object holder;
    public final TemplateListFragment fragment;

    public TemplateRefreshContinuation(TemplateListFragment fragment) {
        this(fragment, null);
    }

    public TemplateRefreshContinuation(TemplateListFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        TemplateRefreshContinuation templateRefreshContinuation = new TemplateRefreshContinuation(this.fragment, continuation);
        // Only create stores the value, so invoke must be the entry point; otherwise a null holder
        // would reach the callback as its state.
        templateRefreshContinuation.holder = value;
        return templateRefreshContinuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TemplateRefreshContinuation continuation = (TemplateRefreshContinuation) create((PayloadHolder) p1, (kotlin.coroutines.Continuation) p2);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Kind 2 expects a List payload, the type mapTemplates emits on playingState.
        FlowHelper.handleResult(this.fragment, (PayloadHolder) this.holder, new TemplateUpdateCallback(this.fragment, (PayloadHolder) this.holder, 2));
        return Unit.INSTANCE;
    }
}
