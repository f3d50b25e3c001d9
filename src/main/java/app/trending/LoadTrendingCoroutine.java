/*
 * Coroutine body that passes a PayloadHolder and the TrendingSeeAllFragment to
 * FlowHelper.handleResult, together with a FragmentActionCallback built from the same fragment and
 * payload. The payload reaches the body only through the value field, which create fills.
 */
package app.trending;

import com.evvemex.ai.swap.magic.photo.edit.presentation.trending.seeall.TrendingSeeAllFragment;

import app.result.PayloadHolder;

import app.camera.FragmentActionCallback;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import extensions.FlowHelper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class LoadTrendingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TrendingSeeAllFragment fragment;
   /**
    * Set only in create; the constructor leaves it null, so invokeSuspend on an instance not made
    * by create reads null.
    */
   public Object value;

   public LoadTrendingCoroutine(TrendingSeeAllFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object resultObject) {
      CoroutineSingletons coroutinesIntrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resume value carries a failure, before any payload is handled.
      ResultKt.throwOnFailure(resultObject);
      PayloadHolder payload = (PayloadHolder) this.value;
      TrendingSeeAllFragment fragment = this.fragment;
      FlowHelper.handleResult(fragment, payload, new FragmentActionCallback(fragment, payload, 5));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      LoadTrendingCoroutine coroutine = new LoadTrendingCoroutine(fragment, continuation);
      coroutine.value = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object result, Object continuation) {
      // A non-PayloadHolder argument fails here with ClassCastException before create runs.
      return ((LoadTrendingCoroutine) create(
            (PayloadHolder) result,
            (Continuation) continuation
      )).invokeSuspend(Unit.INSTANCE);
   }
}
