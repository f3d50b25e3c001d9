/*
 * Reacts to a tapped template by comparing it with the item at the current selected position. It
 * finds the position of templateId in viewModel.templates, reads the items at that position and at
 * selectedPosition, and compares their ids. Tapping the item that is already selected passes a
 * video template to mapTemplates with a kind-0 PlayerStateUpdate. Tapping any other item emits the
 * new position on selectedState and calls selectTemplate. TemplateListener launches this in the
 * view model's scope with the host's selected position and the tapped item's id.
 */
package app.template;

import app.trending.ImageItem;
import app.trending.TemplateItem;
import app.trending.VideoItem;

import kotlin.Unit;

import extensions.FlowHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TemplateSelectionContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Position from TemplateListFragment.getSelectedPosition; a null or out-of-range value means
     * no item counts as selected.
     */
    public final Integer selectedPosition;
    public final Integer templateId;
    public final TemplateViewModel viewModel;

    public TemplateSelectionContinuation(TemplateViewModel viewModel, Integer selectedPosition, Integer templateId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.selectedPosition = selectedPosition;
        this.templateId = templateId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new TemplateSelectionContinuation(this.viewModel, this.selectedPosition, this.templateId, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TemplateSelectionContinuation continuation = (TemplateSelectionContinuation) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TemplateViewModel templateViewModel = this.viewModel;

        Integer selectedId = null;
        List<TemplateItem> list = templateViewModel.templates;
        Integer targetId = this.templateId;

        // Position of the item with the clicked id, or null if it is not in the list
        Integer index = null;
        if (list != null) {
            Iterator iterator = list.iterator();
            int position = 0;
            while (true) {
                if (iterator.hasNext()) {
                    int itemId = ((TemplateItem) iterator.next()).id;
                    // A null targetId matches nothing, so the whole list is walked and index stays
                    // null.
                    if (targetId == null || itemId != targetId.intValue()) {
                        position++;
                    } else {
                        index = Integer.valueOf(position);
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (index != null && index.intValue() == -1) {
            index = null;
        }

        final List<TemplateItem> current = templateViewModel.templates;
        TemplateItem clickedItem = null;
        if (current != null) {
            // getOrNull returns null for -1 or any out-of-range index, so an id that is not in the
            // list gives a null clickedItem.
            clickedItem = (TemplateItem) CollectionsKt.getOrNull(current, index != null ? index.intValue() : -1);
        }

        final List<TemplateItem> next = templateViewModel.templates;
        TemplateItem selectedItem = null;
        if (next != null) {
            selectedItem = (TemplateItem) CollectionsKt.getOrNull(next, this.selectedPosition != null ? this.selectedPosition.intValue() : -1);
        }
        // selectedId is still null at this point, so an unmatched tap gives a null clickedId.
        Integer clickedId = clickedItem != null ? Integer.valueOf(clickedItem.id) : selectedId;
        if (selectedItem != null) {
            selectedId = Integer.valueOf(selectedItem.id);
        }

        // Equal ids, including both being null, mean the selection does not change. Example: ids
        // 3, 5, 8 with selectedPosition 0. Tapping 3 gives index 0 and equal ids. Tapping 5 gives
        // index 1, emits 1 and selects 5.
        if (Intrinsics.areEqual(clickedId, selectedId)) {
            if (!(selectedItem instanceof ImageItem) && selectedItem instanceof VideoItem) {
                final int selectedItemId = ((VideoItem) selectedItem).id;
                templateViewModel.mapTemplates(new PlayerStateUpdate(Integer.valueOf(selectedItemId), templateViewModel, 0));
            }
        } else {
            // index is emitted even when it is null, which happens when the tapped id is absent
            // but an item is selected.
            FlowHelper.emitSuccess(templateViewModel.selectedState, index);
            templateViewModel.selectTemplate(targetId);
        }
        return Unit.INSTANCE;
    }
}
