/*
 * Holds the views of the Edit screen so its code reaches them by field: action bar, swap button,
 * face list, a container for a nested fragment, a native ad slot and a remaining-count text.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton;
import com.veltelix.ads.NativeAdView;

import binding.ViewBinding;

/** The views of the Edit screen (fragment_edit). */
public final class EditBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ActionBarView actionBarEdit;
    public final FSTextButton buttonEditSwap;
    public final CollectionView collectionEditFaces;
    /**
     * A FragmentContainerView, so it shows whatever fragment the host places in it; the binding
     * itself adds none.
     */
    public final FragmentContainerView fragmentContainerEditTarget;
    /**
     * Being a NativeAdView, it fits ScreenHelpers.loadNativeAd, which casts its view argument to
     * that type.
     */
    public final NativeAdView nativeAdEdit;
    public final AppCompatTextView textEditSwapRemain;

    /**
     * Each argument is kept as passed; nothing is checked for null or looked up again.
     */
    public EditBinding(LinearLayoutCompat root, ActionBarView actionBarEdit, FSTextButton buttonEditSwap,
            CollectionView collectionEditFaces, FragmentContainerView fragmentContainerEditTarget,
            NativeAdView nativeAdEdit, AppCompatTextView textEditSwapRemain) {
        this.root = root;
        this.actionBarEdit = actionBarEdit;
        this.buttonEditSwap = buttonEditSwap;
        this.collectionEditFaces = collectionEditFaces;
        this.fragmentContainerEditTarget = fragmentContainerEditTarget;
        this.nativeAdEdit = nativeAdEdit;
        this.textEditSwapRemain = textEditSwapRemain;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
