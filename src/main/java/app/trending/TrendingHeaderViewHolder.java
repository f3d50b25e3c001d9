package app.trending;

import app.camera.ActionClickListener;
import app.ui.binding.BannerBinding;

import ui.list.BaseViewHolder;

/**
 * The upload banner row; a tap switches home to the upload tab (ActionClickListener mode 9).
 */
public final class TrendingHeaderViewHolder extends BaseViewHolder {

    public static final int TYPE_HEADER = 52;

    public TrendingHeaderViewHolder(TrendingSectionAdapter adapter, BannerBinding binding) {
        super(binding);
        binding.getRoot().setOnClickListener(new ActionClickListener(9, adapter, this));
    }

    @Override
    public void bind(Object data) {
        // The banner's texts and icon come from its layout.
    }
}
