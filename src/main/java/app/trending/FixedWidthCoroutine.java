/*
 * Coroutine body that copies a list of TemplateItem, sets each copy's size mode to FIXED_WIDTH and
 * emits the new list as a success into the view model's store. It finishes without suspending;
 * invoke runs it on a fresh instance made by create.
 */
package app.trending;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import extensions.FlowHelper;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

public final class FixedWidthCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final List items;
   public final SeeAllViewModel viewModel;

   public FixedWidthCoroutine(List items, SeeAllViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.items = items;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object resultObject) {
      CoroutineSingletons coroutinesIntrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(resultObject);
      List items = this.items;
      ArrayList list;
      if (items != null) {
         Iterable iterable = items;
         // collectionSizeOrDefault gives the collection's size as capacity, or 10 when the
         // Iterable is not a Collection.
         list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

         for (TemplateItem item : (Iterable<TemplateItem>) iterable) {
            // Create copy with FIXED_WIDTH size mode
            TemplateItem copy = item.copy();
            ItemSizeMode mode = ItemSizeMode.FIXED_WIDTH;
            // Throws NullPointerException if copy() returned null, before sizeMode is written.
            copy.getClass();
            // Only the copy is changed; elements of items keep their own sizeMode.
            copy.sizeMode = mode;

            list.add(copy);
         }
      } else {
         // A null input is emitted as null, not as an empty list.
         list = null;
      }

      FlowHelper.emitSuccess(this.viewModel.store, list);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new FixedWidthCoroutine(this.items, this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object result, Object continuation) {
      // The first argument is cast to CoroutineScope and otherwise unused; the body resumes with
      // Unit.
      return ((FixedWidthCoroutine) create(
            (CoroutineScope) result,
            (Continuation) continuation
      )).invokeSuspend(Unit.INSTANCE);
   }
}
