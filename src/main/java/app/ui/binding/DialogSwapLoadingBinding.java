/*
 * Holds the views of the swap loading screen: cancel button, animation, native ad slot, progress
 * bar and progress text; the constructor stores them as given and getRoot answers the outer
 * layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.veltelix.ads.NativeAdView;

import binding.ViewBinding;

/** The views of the swap loading screen (dialog_swap_loading). */
public final class DialogSwapLoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FSTextButton buttonSwapLoadingCancel;
    public final LottieAnimationView lottieAnimationSwapLoading;
    /**
     * A NativeAdView, the type ScreenHelpers.loadNativeAd casts its view to, so this slot can be
     * passed there with a placement name.
     */
    public final NativeAdView nativeAdSwapLoading;
    public final LinearProgressIndicator progressSwapLoading;
    public final AppCompatTextView textSwapLoadingProgress;

    /**
     * References are stored unchanged and without null checks, in the declared parameter order.
     */
    public DialogSwapLoadingBinding(ConstraintLayout root, FSTextButton buttonSwapLoadingCancel,
            LottieAnimationView lottieAnimationSwapLoading, NativeAdView nativeAdSwapLoading,
            LinearProgressIndicator progressSwapLoading, AppCompatTextView textSwapLoadingProgress) {
        this.root = root;
        this.buttonSwapLoadingCancel = buttonSwapLoadingCancel;
        this.lottieAnimationSwapLoading = lottieAnimationSwapLoading;
        this.nativeAdSwapLoading = nativeAdSwapLoading;
        this.progressSwapLoading = progressSwapLoading;
        this.textSwapLoadingProgress = textSwapLoadingProgress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
