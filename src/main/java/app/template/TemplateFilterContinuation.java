/*
 * Rebuilds the view model's template list for display and finds the item to select, reporting both
 * on its loadingState. A run marks loading, replaces viewModel.templates with adjusted copies of
 * the given list, searches those copies for targetId, and emits the list and the match as a Pair.
 * TemplateViewModel.filterTemplates calls invokeSuspend directly, so the whole run completes on
 * the caller's thread.
 */
package app.template;

import app.trending.ItemSizeMode;
import app.trending.TemplateItem;

import com.evvemex.ai.swap.magic.photo.edit.R;

import kotlin.Unit;

import extensions.FlowHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class TemplateFilterContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Integer targetId;
    public final List<TemplateItem> templates;
    public final TemplateViewModel viewModel;

    public TemplateFilterContinuation(TemplateViewModel viewModel, List<TemplateItem> templates, Integer targetId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.templates = templates;
        this.targetId = targetId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new TemplateFilterContinuation(this.viewModel, this.templates, this.targetId, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call runs the body on a new instance from create and returns Unit; the body makes
        // no suspending calls.
        TemplateFilterContinuation continuation = (TemplateFilterContinuation) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TemplateViewModel templateViewModel = this.viewModel;
        FlowHelper.startLoading(templateViewModel.loadingState);

        List source = this.templates;
        ArrayList list;
        if (source != null) {
            // A null source sets templates to null, and that null then goes out as the Pair's
            // first element.
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
            for (Object item : source) {

                TemplateItem template = (TemplateItem) item;
                TemplateItem copyItem = template.copy();

                // Every copy gets fixed-height sizing, the dimen_1 margin and a shown thumbnail,
                // whatever the source item had.
                copyItem.sizeMode = ItemSizeMode.FIXED_HEIGHT;
                copyItem.margin = R.dimen.dimen_1;
                copyItem.showThumb = true;
                list.add(copyItem);
            }
        } else {
            list = null;
        }
        templateViewModel.templates = list;
        List<TemplateItem> templates = this.viewModel.templates;
        TemplateItem selectedOrNull = null;
        // Searching the new list makes the match one of the emitted copies. The first id match
        // wins, and a null targetId or no match leaves it null. Example: ids 3, 5, 8 with targetId
        // 5 select the second copy.
        if (templates != null) {
            Iterator iterator = templates.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    Integer targetId = this.targetId;
                    if (targetId != null && ((TemplateItem) next).id == targetId.intValue()) {
                        selectedOrNull = (TemplateItem) next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        Pair pair = new Pair(this.viewModel.templates, selectedOrNull);
        FlowHelper.emitSuccess(this.viewModel.loadingState, pair);
        return Unit.INSTANCE;
    }
}
