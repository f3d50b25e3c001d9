package app.trending;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.ActionClickListener;
import app.ui.binding.TrendingCategoryBinding;
import app.ui.nav.SwitchLambda;

import ui.list.BaseViewHolder;
import app.ui.ScreenHelpers;

/**
 * A category row: its name, "see all" (ActionClickListener mode 10) and a horizontal row of its
 * templates; tapping a template opens the editor on the category's templates, that one selected,
 * after the full_edit interstitial.
 */
public final class TrendingItemViewHolder extends BaseViewHolder implements TrendingPlayerCallbacks {

    public static final int TYPE_ITEM = 53;

    public final TrendingSectionAdapter adapter;

    public final TrendingCategoryBinding binding;

    public final TrendingAdapter templatesAdapter = new TrendingAdapter();

    public TrendingCategory category;

    public TrendingItemViewHolder(TrendingSectionAdapter adapter, TrendingCategoryBinding binding) {
        super(binding);
        this.adapter = adapter;
        this.binding = binding;
        binding.seeAllText.setOnClickListener(new ActionClickListener(10, adapter, this));
        templatesAdapter.playerCallbacks = this;
        binding.collection.setLayoutManager(new LinearLayoutManager(binding.collection.getContext(), RecyclerView.HORIZONTAL, false));
        binding.collection.setAdapter(templatesAdapter);
    }

    @Override
    public void bind(Object data) {
        category = (TrendingCategory) data;
        binding.titleText.setText(category.name);
        templatesAdapter.submitList(category.templates);
    }

    /**
     * The trending list shows previews only; no row plays video.
     */
    @Override
    public Player getPlayer() {
        return null;
    }

    @Override
    public void bindVideo(VideoItem item) {
        open(item, 4);
    }

    @Override
    public void bindImage(ImageItem item) {
        open(item, 3);
    }

    // SwitchLambda kinds 3 (image) and 4 (video) open the editor on the category's templates.
    private void open(TemplateItem item, int kind) {
        TrendingRef ref = adapter.ref;
        if (ref != null && item != null) {
            ScreenHelpers.showInterstitial(ref.fragment, "full_edit", new SwitchLambda(ref.fragment, category, item, kind));
        }
    }
}
