/*
 * Pairs a ConstraintLayout root with the CollectionView inside it, storing both as given with no
 * null checks; getRoot() returns the root, never the collection.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView;

import binding.ViewBinding;

public final class CollectionRootBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CollectionView collection;

    public CollectionRootBinding(ConstraintLayout rootView, CollectionView collectionView) {
        this.root = rootView;
        this.collection = collectionView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
