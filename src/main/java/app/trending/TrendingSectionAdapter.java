package app.trending;

import databinding.ViewDataBinding;

import com.evvemex.ai.swap.magic.photo.edit.R;

import app.debug.format.DebugFormatUtils;
import app.ui.binding.BannerBinding;
import app.ui.binding.TrendingCategoryBinding;

import ui.list.BaseListAdapter;
import ui.list.BaseViewHolder;

/**
 * The trending tab's list: the upload banner, then one row per category with its templates.
 */
public final class TrendingSectionAdapter extends BaseListAdapter {

    /**
     * The trending screen; row clicks reach it through this reference and do nothing while it is
     * null.
     */
    public TrendingRef ref;

    @Override
    public int getItemType(int pos) {
        Object item = getData().get(pos);
        if (item instanceof TrendingSectionItem) {
            return TrendingHeaderViewHolder.TYPE_HEADER;
        }
        if (item instanceof TrendingCategory) {
            return TrendingItemViewHolder.TYPE_ITEM;
        }
        throw new IllegalArgumentException(DebugFormatUtils.appendInt("Can not find view type for position: ", pos));
    }

    @Override
    public int getLayoutId(int itemType) {
        if (itemType == TrendingHeaderViewHolder.TYPE_HEADER) {
            return R.layout.item_trending_banner;
        }
        if (itemType == TrendingItemViewHolder.TYPE_ITEM) {
            return R.layout.item_trending_category;
        }
        return -1;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType, ViewDataBinding binding) {
        if (viewType == TrendingHeaderViewHolder.TYPE_HEADER) {
            return new TrendingHeaderViewHolder(this, (BannerBinding) binding);
        }
        return new TrendingItemViewHolder(this, (TrendingCategoryBinding) binding);
    }
}
