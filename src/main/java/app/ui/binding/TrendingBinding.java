/*
 * Holds the views of a category's see-all page: action bar, the category title text and the
 * CollectionView of its templates; getRoot answers the root as a LinearLayoutCompat.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView;

/**
 * Views of fragment_trending_see_all: action bar, the category's name and its template grid.
 */
public final class TrendingBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final ActionBarView actionBar;
    public final AppCompatTextView title;
    public final CollectionView itemList;

    /**
     * Stores the four views as given; nothing is checked or looked up.
     */
    public TrendingBinding(LinearLayoutCompat rootView, ActionBarView actionBar, AppCompatTextView title, CollectionView itemList) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.title = title;
        this.itemList = itemList;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
