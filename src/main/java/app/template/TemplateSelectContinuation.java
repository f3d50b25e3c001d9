/*
 * Forwards each PayloadHolder it receives to FlowHelper.handleResult with a kind-1
 * TemplateUpdateCallback. That kind's onSuccess starts a smooth scroll of the fragment's
 * collection view to the payload position, and it does nothing when the payload is null.
 */
package app.template;

import app.result.PayloadHolder;

import kotlin.Unit;

import extensions.FlowHelper;

import kotlin.ResultKt;

public final class TemplateSelectContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object holder;
    public final TemplateListFragment fragment;

    public TemplateSelectContinuation(TemplateListFragment fragment) {
        this(fragment, null);
    }

    public TemplateSelectContinuation(TemplateListFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        TemplateSelectContinuation templateSelectContinuation = new TemplateSelectContinuation(this.fragment, continuation);
        // Setting holder here is what gives invokeSuspend its payload; instances from the
        // constructors alone have none.
        templateSelectContinuation.holder = value;
        return templateSelectContinuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TemplateSelectContinuation continuation = (TemplateSelectContinuation) create((PayloadHolder) p1, (kotlin.coroutines.Continuation) p2);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The two-argument constructor fixes the kind at 1, which expects an Integer payload such
        // as the index that TemplateSelectionContinuation emits on selectedState.
        FlowHelper.handleResult(this.fragment, (PayloadHolder) this.holder, new TemplateUpdateCallback((PayloadHolder) this.holder, this.fragment));
        return Unit.INSTANCE;
    }
}
