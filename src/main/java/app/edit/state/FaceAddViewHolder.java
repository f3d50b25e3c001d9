/*
 * Binds one face list row for one of three layouts, chosen by the constructor that runs: the
 * add-face row (viewType 0), a demo face (1) or a user face (2). Each constructor attaches an
 * ActionClickListener carrying a code 1, 2 or 3, the adapter and the holder. It goes on the row's
 * root, or on the image for demo faces. bind loads the face image and shows or hides the selection
 * stroke. bindPayloads reacts only to the selection-change key that FaceDiffCallback emits,
 * refreshing the stroke without reloading the image.
 */
package app.edit.state;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Iterator;
import java.util.List;

import app.camera.ActionClickListener;
import app.ui.binding.ImageStrokeBindingBase;
import app.ui.binding.ShapeImageViewBinding;
import app.ui.binding.UserImageStrokeBindingBase;
import binding.ViewBinding;
import runtime.Checks;
import extensions.FlowHelper;

public final class FaceAddViewHolder extends ui.list.BaseViewHolder {
    public static final int TYPE_ADD = 0;
    /**
     * Fixed by the constructor, it tells bind and bindPayloads which binding subclass to cast the
     * shared binding field to.
     */
    public final int viewType;
    public final ViewBinding binding;

    public FaceAddViewHolder(FaceAdapter adapter, ShapeImageViewBinding binding) {
        super(binding);
        viewType = 0;
        this.binding = binding;
        ActionClickListener listener = new ActionClickListener(1, adapter, this);
        binding.root.setOnClickListener(listener);
    }
    public FaceAddViewHolder(FaceAdapter adapter, ImageStrokeBindingBase binding) {
        super(binding);
        viewType = 1;
        this.binding = binding;
        ActionClickListener listener = new ActionClickListener(2, adapter, this);
        // Demo rows listen on the image view rather than the root, so taps elsewhere in the row do
        // not reach this listener.
        binding.imageView.setOnClickListener(listener);
    }
    public FaceAddViewHolder(FaceAdapter adapter, UserImageStrokeBindingBase binding) {
        super(binding);
        viewType = 2;
        this.binding = binding;
        ActionClickListener listener = new ActionClickListener(3, adapter, this);
        binding.root.setOnClickListener(listener);
    }


    @Override
    public final void bind(Object data) {
        switch (viewType) {
            case 1:
                // data must be a FaceDemoItem in this case. Any other type fails with
                // ClassCastException.
                FaceDemoItem item = (FaceDemoItem) data;
                ShapeableImageView imageFaceDemoContent =
                        ((ImageStrokeBindingBase) binding).imageView;
                // Demo images pass the neutral_600 color to loadImage, where user images below
                // pass null.
                FlowHelper.loadImage(imageFaceDemoContent, item.imageUrl, false, FlowHelper.colorOf(R.color.neutral_600), 10);
                View vItemFaceDemoStroke = ((ImageStrokeBindingBase) binding).strokeView;
                // The stroke is visible only while the item is selected.
                if (item.selected) {
                    FlowHelper.show(vItemFaceDemoStroke);
                }
                else {
                    FlowHelper.hide(vItemFaceDemoStroke);
                }
                break;
            case 2:
                FaceUserItem userItem = (FaceUserItem) data;
                AppCompatImageView imageFaceUserContent =
                        ((UserImageStrokeBindingBase) binding).imageView;
                FlowHelper.loadImage(imageFaceUserContent, userItem.imageUrl, false, null, 14);
                View vItemFaceUserStroke =
                        ((UserImageStrokeBindingBase) binding).strokeView;
                if (userItem.selected) {
                    FlowHelper.show(vItemFaceUserStroke);
                }
                else {
                    FlowHelper.hide(vItemFaceUserStroke);
                }
                break;
            // viewType 0, the add row, has no per-item data, so nothing is bound.
            default:
                break;
        }
    }
    @Override
    public final void bindPayloads(Object data, List payloads) {
        switch (viewType) {
            case 1:
                // Declared as FaceItem so the same variable can hold the user item in the next
                // case. Both cases read only selected.
                FaceItem item = (FaceDemoItem) data;
                Iterator payloadIterator = payloads.iterator();
                while (payloadIterator.hasNext()) {
                    Iterator entryIterator;
                    Object payload = payloadIterator.next();
                    // Each payload is expected to be a list of string keys, as changePayload
                    // builds. Any other payload object is skipped.
                    List stringPayloads = (List) ((payload instanceof List) ? payload : null);
                    if (stringPayloads != null) {
                        entryIterator = stringPayloads.iterator();
                    }
                    else {
                        continue;
                    }
                    for (; entryIterator.hasNext();) {
                        Object stringPayload = entryIterator.next();
                        // Only the selection key triggers an update. Any other key in the list is
                        // ignored.
                        if (Checks.areEqual(stringPayload, "EMPTY_MESSAGE_PAYLOAD")) {
                            View vItemFaceDemoStroke = ((ImageStrokeBindingBase) binding).strokeView;
                            if (item.selected) {
                                FlowHelper.show(vItemFaceDemoStroke);
                            } else {
                                FlowHelper.hide(vItemFaceDemoStroke);
                            }
                        }
                    }
                }
                break;
            case 2:
                // Same loop as the demo case, applied to the user row's stroke view.
                item = (FaceUserItem) data;
                payloadIterator = payloads.iterator();
                while (payloadIterator.hasNext()) {
                    Object payload = payloadIterator.next();
                        List list = (List) ((payload instanceof List) ? payload : null);
                    if (list != null) {
                        Iterator entryIterator = list.iterator();
                        while (entryIterator.hasNext()) {
                            Object stringPayload = entryIterator.next();
                            if (Checks.areEqual(stringPayload, "EMPTY_MESSAGE_PAYLOAD")) {
                                View vItemFaceUserStroke =
                                        ((UserImageStrokeBindingBase) binding).strokeView;
                                if (item.selected) {
                                    FlowHelper.show(vItemFaceUserStroke);
                                } else {
                                    FlowHelper.hide(vItemFaceUserStroke);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

}
