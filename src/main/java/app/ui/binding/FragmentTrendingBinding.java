/*
 * Holds the trending screen's views: action bar, the section list and a native ad slot; getRoot
 * answers the root as a LinearLayoutCompat.
 */
package app.ui.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView;
import com.veltelix.ads.NativeAdView;

/**
 * Views of fragment_trending: action bar, the section list and the native ad.
 */
public final class FragmentTrendingBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final ActionBarView actionBarTrending;
    /**
     * A CollectionView; its items come from whatever adapter the screen attaches, since the
     * binding sets none.
     */
    public final CollectionView collectionTrendingContent;
    public final NativeAdView nativeAdTrending;

    public FragmentTrendingBinding(LinearLayoutCompat rootView, ActionBarView actionBarTrending,
            CollectionView collectionTrendingContent, NativeAdView nativeAdTrending) {
        this.rootView = rootView;
        this.actionBarTrending = actionBarTrending;
        this.collectionTrendingContent = collectionTrendingContent;
        this.nativeAdTrending = nativeAdTrending;
    }

    /**
     * The narrowed return type lets callers use the root as a LinearLayoutCompat directly.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
