/*
 * Holds the views of the saved screen: action bar, share button, the saved image and a native ad
 * slot; the constructor keeps each reference and getRoot answers the outer layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton;
import com.veltelix.ads.NativeAdView;

import binding.ViewBinding;

/** The views of the saved screen (fragment_image_saved). */
public final class ImageSavedBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ActionBarView actionBarImageSaved;
    public final FSTextButton buttonImageSavedShare;
    public final AppCompatImageView imageImageSavedResult;
    /**
     * A NativeAdView, matching the cast in ScreenHelpers.loadNativeAd.
     */
    public final NativeAdView nativeAdImageSaved;

    /**
     * Stores each reference as given; no argument is checked for null.
     */
    public ImageSavedBinding(LinearLayoutCompat root, ActionBarView actionBarImageSaved,
            FSTextButton buttonImageSavedShare, AppCompatImageView imageImageSavedResult,
            NativeAdView nativeAdImageSaved) {
        this.root = root;
        this.actionBarImageSaved = actionBarImageSaved;
        this.buttonImageSavedShare = buttonImageSavedShare;
        this.imageImageSavedResult = imageImageSavedResult;
        this.nativeAdImageSaved = nativeAdImageSaved;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
