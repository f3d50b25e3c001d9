/*
 * Holds the views of the result screen: action bar, save button, a container for a nested content
 * fragment and a native ad slot; the constructor stores them and getRoot answers the outer layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton;
import com.veltelix.ads.NativeAdView;

import binding.ViewBinding;

/** The views of the result screen (fragment_swap_result). */
public final class FragmentSwapResultBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ActionBarView actionBarSwapResult;
    public final FSTextButton buttonSwapResultSave;
    /**
     * A FragmentContainerView; the content it shows is whatever fragment the host adds to it.
     */
    public final FragmentContainerView fragmentSwapResultContent;
    /**
     * A NativeAdView, so it can be handed to ScreenHelpers.loadNativeAd, which casts to that type.
     */
    public final NativeAdView nativeAdSwapResult;

    public FragmentSwapResultBinding(LinearLayoutCompat root, ActionBarView actionBarSwapResult,
            FSTextButton buttonSwapResultSave, FragmentContainerView fragmentSwapResultContent,
            NativeAdView nativeAdSwapResult) {
        this.root = root;
        this.actionBarSwapResult = actionBarSwapResult;
        this.buttonSwapResultSave = buttonSwapResultSave;
        this.fragmentSwapResultContent = fragmentSwapResultContent;
        this.nativeAdSwapResult = nativeAdSwapResult;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
