package app.template;

import androidx.recyclerview.widget.RecyclerView;

import app.result.PayloadHolder;
import app.trending.TemplateItem;
import app.ui.binding.CollectionRootBinding;
import app.ui.scale.CenterSnapScroller;

import callback.ResultCallback;

import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView;

import tasks.ViewPostTask;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

/**
 * Callback implementation for handling template-related state changes and UI updates.
 *
 * <p>This class implements {@link ResultCallback} to manage dialog visibility and
 * templates list updates. It also handles result-driven UI operations such as
 * scrolling to a selected item. The logic adapts to different scenarios depending
 * on the kind it was created with.</p>
 *
 * <p>Behavior summary by type:</p>
 * <ul>
 *   <li><b>onLoading()</b> (type 0): Shows a loading dialog.</li>
 *   <li><b>onSuccess()</b> (type 0): Dismisses the dialog and posts an update of the collection
 *   with the templates and the selected item.</li>
 *   <li><b>onSuccess()</b> (type 1): Scrolls the collection view to the position from the payload.</li>
 *   <li><b>onSuccess()</b> (other types): Updates the collection with the latest templates.</li>
 *   <li><b>onFailure()</b> / <b>onCancel()</b>: No-op implementations.</li>
 * </ul>
 *
 * @see ResultCallback
 */
public final class TemplateUpdateCallback implements ResultCallback {

    /** Holds the result data (templates or positions) associated with this callback. */
    public final PayloadHolder state;

    /** Target fragment responsible for handling UI updates. */
    public final TemplateListFragment owner;

    /** Determines which callback implementation should be executed. */
    public final int kind;

    /**
     * Creates a callback for template updates.
     *
     * @param fragment the target fragment
     * @param result   the result wrapper containing template or position data
     * @param kind     the behavior to run
     */
    public TemplateUpdateCallback(TemplateListFragment fragment, PayloadHolder result, int kind) {
        // kind 0 shows the loading dialog and applies list and selection; kind 1 scrolls; any
        // other value takes the default branch and submits the payload as the list.
        this.kind = kind;
        this.owner = fragment;
        this.state = result;
    }

    /** Executed when the operation starts and a loading indicator should be displayed. */
    @Override
    public void run() {
        switch (kind){
            case 0 ->{
                TemplateListFragment fragment = owner;
                fragment.showDialog();
            }
        }
    }



    /** Executed on failure; intentionally left blank. */
    @Override
    public void onFailure() {

    }

    /** Executed when the operation is cancelled; intentionally left blank. */
    @Override
    public void onSkip() {

    }

    /**
     * Executed when the operation is completed successfully.
     * <p>
     * The callback's action depends on its initialization type.
     * </p>
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess() {
        switch (kind){
            case 0 ->{
                TemplateListFragment fragment = owner;
                // The dialog is dismissed before the payload is read, so it closes even when the
                // payload is null.
                fragment.dismissDialog();

                // The payload is the Pair built by TemplateFilterContinuation from the copied
                // templates and the matched item. A null payload leaves both null and still posts
                // the task.
                Pair stateRef = (Pair) state.payload;
                List<TemplateItem> remaining = stateRef != null ? (List<TemplateItem>) stateRef.getFirst() : null;
                TemplateItem selected = stateRef != null ? (TemplateItem) stateRef.getSecond() : null;

                binding.ViewBinding bindingRef = fragment.binding;
                Intrinsics.checkNotNull(bindingRef);
                CollectionRootBinding binding = (CollectionRootBinding) bindingRef;
                CollectionView collectionRef = binding.collection;
                // Posted rather than run inline, so the update runs later through the view's
                // message queue. Mode 2 is handed to the task as is.
                collectionRef.post(new ViewPostTask(selected, collectionRef, fragment, remaining, 2));
            }

            case 1 ->{
                // The cast throws for any payload that is not an Integer. A null payload skips the
                // scroll entirely.
                Number payloadRef = (Integer) state.payload;
                int payload = payloadRef != null ? payloadRef.intValue() : 0;

                if (payloadRef != null) {
                    TemplateListFragment fragment = owner;

                    binding.ViewBinding bindingRef = fragment.binding;
                    Intrinsics.checkNotNull(bindingRef);
                    CollectionRootBinding binding = (CollectionRootBinding) bindingRef;
                    CollectionView collectionRef = binding.collection;
                    RecyclerView.SmoothScroller smoothScroller = new CenterSnapScroller(collectionRef.getContext(), 1f);
                    smoothScroller.setTargetPosition(payload);
                    RecyclerView.LayoutManager layoutManager = collectionRef.getLayoutManager();
                    // Without a layout manager the scroll request is dropped.
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(smoothScroller);
                    }
                }
            }

            default ->{
                TemplateListFragment fragment = owner;

                binding.ViewBinding bindingRef = fragment.binding;
                Intrinsics.checkNotNull(bindingRef);
                CollectionRootBinding binding = (CollectionRootBinding) bindingRef;
                // TemplateRefreshContinuation uses kind 2, so its payload must be the template
                // list itself. A null list is passed through unchanged.
                List<TemplateItem> templates = (List<TemplateItem>) state.payload;
                binding.collection.submitList(templates);
            }
        }
    }

    /**
     * Creates a callback that scrolls the collection to the position from the result.
     *
     * @param result   the result wrapper containing the position
     * @param fragment the target fragment
     */
    public TemplateUpdateCallback(PayloadHolder result, TemplateListFragment fragment) {
        // Same as the three-argument constructor with kind 1. TemplateSelectContinuation uses it.
        this.kind = 1;
        this.state = result;
        this.owner = fragment;
    }
}
