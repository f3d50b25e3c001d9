/*
 * RecyclerView adapter for a list that holds only ImageItem and VideoItem rows. getItemType maps a
 * row's class to code 50 or 51, and getLayoutId and createViewHolder turn that same code into a
 * layout and a TrendingViewHolder. Any other row or code throws IllegalArgumentException. Video
 * holders read playerCallbacks from this adapter when they attach a player.
 */
package app.trending;

import databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.evvemex.ai.swap.magic.photo.edit.R;

import app.debug.format.DebugFormatUtils;
import app.edit.state.FaceDiffCallback;
import app.ui.binding.TrendingImageBindingBase;
import app.ui.binding.TrendingVideoBindingBase;

import kotlin.jvm.internal.Intrinsics;

import ui.list.BaseListAdapter;
import ui.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class TrendingAdapter extends BaseListAdapter {

    /**
     * May stay null; video holders then call setPlayer(null) instead of attaching a player.
     */
    public TrendingPlayerCallbacks playerCallbacks;

    @Override
    public int getItemType(int pos) {
        Object item = getData().get(pos);
        if (item instanceof ImageItem) {
            return 50;
        }
        if (item instanceof VideoItem) {
            return 51;
        }
        // Any other row type fails here instead of getting a default layout.
        throw new IllegalArgumentException(DebugFormatUtils.appendInt("Can not find view type for position: ", pos));
    }

    @Override
    public int getLayoutId(int itemType) {
        if (itemType == 50) {
            return R.layout.item_trending_image;
        }
        if (itemType == 51) {
            return R.layout.item_trending_video;
        }
        throw new IllegalArgumentException(DebugFormatUtils.appendInt("Can not find layout for type: ", itemType));
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List oldItems, ArrayList newItems) {
        Intrinsics.checkNotNullParameter(oldItems, "oldList");
        return new FaceDiffCallback(oldItems, newItems, 1);
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType, ViewDataBinding binding) {
        if (viewType == 50) {
            return new TrendingViewHolder(this, (TrendingImageBindingBase) binding);
        }
        if (viewType == 51) {
            return new TrendingViewHolder(this, (TrendingVideoBindingBase) binding);
        }
        throw new IllegalArgumentException(DebugFormatUtils.appendInt("Can not find view holder for type: ", viewType));
    }
}
