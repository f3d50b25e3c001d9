/*
 * Adapts a list of face entries for a RecyclerView. The add-face entry, demo faces and user faces
 * each map to their own view type code, layout and holder. The code returned by getItemType is the
 * key that getLayoutId and createViewHolder switch on. List updates are diffed with a
 * FaceDiffCallback in face mode 0.
 */
package app.edit.state;

import androidx.recyclerview.widget.DiffUtil;

import com.evvemex.ai.swap.magic.photo.edit.R;

import java.util.ArrayList;
import java.util.List;

import app.debug.format.DebugFormatUtils;
import app.ui.binding.ImageStrokeBindingBase;
import app.ui.binding.ShapeImageViewBinding;
import app.ui.binding.UserImageStrokeBindingBase;
import binding.ViewBinding;
import ui.list.BaseListAdapter;
import ui.list.BaseViewHolder;
import databinding.ViewDataBinding;

public final class FaceAdapter extends BaseListAdapter {
    public EditFragmentRef delegate;

    @Override
    public final DiffUtil.Callback createDiffCallback(List oldList, ArrayList newList) {
        // Mode 0 makes the diff match faces by itemId and compare them by selection.
        return new FaceDiffCallback(oldList, newList, 0);
    }

    @Override
    public final int getItemType(int position) {
        int viewType;
        Object item = getData().get(position);
        // Codes: EditItemCopy gives 50 (the item_face_add layout), FaceDemoItem 51 and
        // FaceUserItem 52. Any other class throws, so every list entry must be one of these three.
        if (item instanceof EditItemCopy) {
            viewType = 50;
        }
        else if (item instanceof FaceDemoItem) {
            viewType = 51;
        }
        else {
            if (!(item instanceof FaceUserItem)) {
                throw new IllegalArgumentException(DebugFormatUtils.appendInt("Can not find view type for position: ", position));
            }
            viewType = 52;
        }
        return viewType;
    }

    @Override
    public final int getLayoutId(int viewType) {
        int layoutId;
        switch (viewType) {
            case 50:
                layoutId = R.layout.item_face_add;
                break;
            case 51:
                layoutId = R.layout.item_face_demo;
                break;
            case 52:
                layoutId = R.layout.item_face_user;
                break;
            default:
                throw new IllegalArgumentException(DebugFormatUtils.appendInt("Can not find layout for type: ", viewType));
        }

        return layoutId;
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, ViewDataBinding binding) {
        BaseViewHolder holder;
        switch (viewType) {
            case 50:
                // All three codes build a FaceAddViewHolder, and the binding's type picks the
                // constructor, which sets the holder's viewType to 0, 1 or 2. A binding of the
                // wrong class for the code fails with ClassCastException.
                holder = new FaceAddViewHolder(this, (ShapeImageViewBinding) binding);
                break;
            case 51:
                holder = new FaceAddViewHolder(this, (ImageStrokeBindingBase) binding);
                break;
            case 52:
                holder = new FaceAddViewHolder(this, (UserImageStrokeBindingBase) binding);
                break;
            default:
                throw new IllegalArgumentException(DebugFormatUtils.appendInt("Can not find view holder for type: ", viewType));
        }

        return holder;
    }
}
