/*
 * Forwards each PayloadHolder it receives to FlowHelper.handleResult with a TemplateUpdateCallback
 * of kind 0. That kind shows the fragment's dialog in run and, on success, dismisses it and posts
 * the templates and selected item from the Pair payload to the collection view.
 */
package app.template;

import app.result.PayloadHolder;

import kotlin.Unit;

import extensions.FlowHelper;

import kotlin.ResultKt;

public final class TemplateLoadContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object holder;
    public final TemplateListFragment fragment;

    public TemplateLoadContinuation(TemplateListFragment fragment) {
        this(fragment, null);
    }

    public TemplateLoadContinuation(TemplateListFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        TemplateLoadContinuation templateLoadContinuation = new TemplateLoadContinuation(this.fragment, continuation);
        // The received value is kept in holder. An instance made by the constructors alone has a
        // null holder, so the body must be reached through invoke or create.
        templateLoadContinuation.holder = value;
        return templateLoadContinuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TemplateLoadContinuation continuation = (TemplateLoadContinuation) create((PayloadHolder) p1, (kotlin.coroutines.Continuation) p2);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A new callback is built for each value so that it carries this holder's payload.
        FlowHelper.handleResult(this.fragment, (PayloadHolder) this.holder, new TemplateUpdateCallback(this.fragment, (PayloadHolder) this.holder, 0));
        return Unit.INSTANCE;
    }
}
