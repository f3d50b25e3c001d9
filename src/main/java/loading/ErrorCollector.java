/*
 * A coroutine body that takes one emitted swap state and passes it to FlowHelper.handleResult,
 * with itself as the ResultCallback. onSuccess and onFailure each end the loading screen through
 * ActionLambda kind 2, with a result or with null. run and onSkip do nothing.
 */
package loading;

import com.evvemex.ai.swap.magic.photo.edit.domain.model.edit.SwapResult;
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.loading.SwapLoadingFragment;

import extensions.FlowHelper;
import app.result.PayloadHolder;
import app.swap.actions.ActionLambda;
import callback.ResultCallback;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Ends the loading screen with the swap's outcome: the result when the swap succeeded, none when it
 * failed (ActionLambda kind 2 then goes back to Edit with the swap error).
 */
public final class ErrorCollector extends SuspendLambda implements Function2<Object, Object, Object>, ResultCallback {
    public Object state;
    public final SwapLoadingFragment fragment;

    public ErrorCollector(SwapLoadingFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each emission gets its own instance holding that state, so later callbacks read the
        // state they were created for.
        ErrorCollector collector = new ErrorCollector(this.fragment, continuation);
        collector.state = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The body never suspends, so invokeSuspend's Unit comes straight back.
        return ((ErrorCollector) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        FlowHelper.handleResult(this.fragment, (PayloadHolder) this.state, this);
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
    }

    @Override
    public final void onSkip() {
    }

    @Override
    public final void onSuccess() {
        // On success the payload must be a SwapResult, or the cast throws. It is handed on as the
        // result to show.
        new ActionLambda(2, (SwapResult) ((PayloadHolder) this.state).payload, this.fragment).invoke();
    }

    @Override
    public final void onFailure() {
        // On failure no result is passed, whatever the payload holds.
        new ActionLambda(2, null, this.fragment).invoke();
    }
}
