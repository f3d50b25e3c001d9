/*
 * A coroutine body that takes a PayloadHolder as its first argument and passes it to
 * FlowHelper.handleResult, together with the fragment. It also passes a FragmentActionCallback
 * built from the same fragment, the same payload and the value 1. create stores the argument in
 * scope, and invokeSuspend casts it back. A value that is not a PayloadHolder therefore throws
 * ClassCastException only when the body runs.
 */
package app.edit.state;

import app.camera.FragmentActionCallback;
import extensions.FlowHelper;
import app.result.PayloadHolder;
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class EditSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final EditFragment fragment;

    public EditSetupCoroutine(EditFragment editFragment, Continuation completion) {
        super(2, completion);
        this.fragment = editFragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        EditSetupCoroutine copy = new EditSetupCoroutine(this.fragment, completion);
        // invokeSuspend reads scope from the instance that create returns, so the argument must go
        // through create before the body runs.
        copy.scope = scope;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        EditSetupCoroutine copy = (EditSetupCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PayloadHolder payload = (PayloadHolder) this.scope;
        EditFragment fragment = this.fragment;
        FlowHelper.handleResult(fragment, payload, new FragmentActionCallback(fragment, payload, 1));
        return Unit.INSTANCE;
    }
}
