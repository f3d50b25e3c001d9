/*
 * Rebuilds the view model's item list so that only the item whose id equals a given index is
 * selected, then publishes it. EditViewModel.selectIndex launches this in the view model scope,
 * and invokeSuspend copies each item and sets its flag. It then passes the new list to
 * FlowHelper.emitSuccess with itemsState and stores it back in items. A null items list is passed
 * on as null.
 */
package app.edit.state;

import java.util.ArrayList;
import java.util.List;

import extensions.FlowHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

public final class ApplyIndexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditViewModel viewModel;
    /**
     * Compared with each copy's itemId through Intrinsics.areEqual, so a null index matches only
     * items whose itemId is also null.
     */
    public final Integer index;

    public ApplyIndexCoroutine(EditViewModel editViewModel, Integer index, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editViewModel;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance with the same view model and index, and the incoming
        // value is not kept.
        return new ApplyIndexCoroutine(this.viewModel, this.index, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A non-CoroutineScope argument throws ClassCastException here, before the body runs.
        ApplyIndexCoroutine applyIndexCoroutine = (ApplyIndexCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped and Unit is returned, since the body has no
        // suspension point.
        applyIndexCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List list;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EditViewModel editViewModel = this.viewModel;
        List<FaceItem> items = editViewModel.items;
        if (items != null) {
            // Only a capacity hint: collectionSizeOrDefault gives the size when items is a
            // Collection and 10 otherwise.
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            // Copies every item, marking only the one whose id equals the index as selected
            for (FaceItem faceItem : items) {
                // The flag is set on the object copy() returns. For EditItemCopy that is a new
                // object, so the previous list keeps its old flags.
                FaceItem copy = faceItem.copy();
                copy.selected = Intrinsics.areEqual(this.index, copy.itemId);
                list.add(copy);
            }
        } else {
            list = null;
        }
        // The emit happens before items is reassigned, so during the emitSuccess call items still
        // refers to the old list.
        FlowHelper.emitSuccess(editViewModel.itemsState, list);
        editViewModel.items = list;
        return Unit.INSTANCE;
    }
}
