package app.trending2;

import app.trending.ItemSizeMode;
import app.trending.TrendingItem2;

import app.ulong.Unit;

import app.collections.CollectionsKt;

import app.callbacks.AdLoadCallback;

import app.coroutines.Continuation2;

import app.coroutines.intrinsics.CoroutineSingletons;

import app.flow.FlowHelper;

import app.coroutines.impl.CoroutineImpl;

import app.functions.SuspendFunction2;

import app.internal.ResultUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Re-emits the given items with every copy forced to FIXED_WIDTH and stores the list in the view
 * model.
 */
public final class FixedWidthCoroutine extends CoroutineImpl implements SuspendFunction2 {
   public final List items;
   public final SeeAllViewModel viewModel;

   public FixedWidthCoroutine(List items, SeeAllViewModel viewModel, Continuation2 continuation) {
      super(2, continuation);
      this.items = items;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object resultObject) {
      CoroutineSingletons coroutinesIntrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(resultObject);
      List items = this.items;
      ArrayList list;
      // A null list is stored as null rather than as an empty list. An empty list stays empty.
      if (items != null) {
         Iterable iterable = (Iterable) items;
         // Presized to the input's size when it is known.
         list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

         for (TrendingItem2 item : (Iterable<TrendingItem2>) iterable) {
            // Create copy with FIXED_WIDTH size mode
            TrendingItem2 copy = item.copy();
            ItemSizeMode mode = ItemSizeMode.FIXED_WIDTH;
            // Throws NullPointerException if copy() returned null, before the field write.
            copy.getClass();
            copy.sizeMode = mode;

            list.add(copy);
         }
      } else {
         list = null;
      }

      FlowHelper.setItems(this.viewModel.store, list);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      // Ignores value and always rebuilds from the captured items.
      return new FixedWidthCoroutine(this.items, this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object result, Object continuation) {
      return ((FixedWidthCoroutine) create(
            (AdLoadCallback) result,
            (Continuation2) continuation
      )).invokeSuspend(Unit.INSTANCE);
   }
}
