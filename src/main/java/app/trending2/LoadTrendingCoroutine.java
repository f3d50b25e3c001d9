package app.trending2;

import com.evvemex.ai.swap.magic.photo.edit.presentation.trending.seeall.TrendingSeeAllFragment;

import app.result.PayloadHolder;

import app.camera.FragmentActionCallback;

import app.ulong.Unit;

import app.coroutines.Continuation2;

import app.coroutines.impl.CoroutineImpl;

import app.flow.FlowHelper;

import app.coroutines.intrinsics.CoroutineSingletons;

import app.functions.SuspendFunction2;

import app.internal.ResultUtils;

/**
 * Two-argument suspend lambda that forwards each emitted payload to the fragment. It never
 * suspends and completes immediately.
 */
public final class LoadTrendingCoroutine extends CoroutineImpl implements SuspendFunction2 {
   public final TrendingSeeAllFragment fragment;
   public Object value;

   public LoadTrendingCoroutine(TrendingSeeAllFragment fragment, Continuation2 continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object resultObject) {
      CoroutineSingletons coroutinesIntrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, before the payload is touched.
      ResultUtils.throwOnFailure(resultObject);
      PayloadHolder payload = (PayloadHolder) this.value;
      TrendingSeeAllFragment fragment = this.fragment;
      FlowHelper.handlePayload(fragment, payload, new FragmentActionCallback(fragment, payload, 5));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      // A fresh instance per invocation keeps each payload in its own value field, so concurrent
      // emissions do not overwrite each other.
      LoadTrendingCoroutine coroutine = new LoadTrendingCoroutine(fragment, continuation);
      coroutine.value = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object result, Object continuation) {
      return ((LoadTrendingCoroutine) create(
            (PayloadHolder) result,
            (Continuation2) continuation
      )).invokeSuspend(Unit.INSTANCE);
   }
}
