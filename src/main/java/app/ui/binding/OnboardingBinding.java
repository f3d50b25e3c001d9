/*
 * Holds the onboarding screen's views: continue button, native ad slot, video player view,
 * description text and three plain views; getRoot answers the ConstraintLayout root without a
 * cast.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton;
import com.veltelix.ads.NativeAdView;

import binding.ViewBinding;

/**
 * The views of fragment_onboarding.
 */
public final class OnboardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FSTextButton buttonOnboardingAcceptContinue;
    public final NativeAdView nativeAdOnboarding;
    /**
     * A media3 PlayerView; it shows a player only once one is attached to it, which this binding
     * does not do.
     */
    public final PlayerView playerOnboarding;
    public final AppCompatTextView textOnboardingDescription;
    /**
     * These three fields are plain View, so only View methods apply without a cast, and they are
     * told apart only by name.
     */
    public final View viewOnboardingBottom;
    public final View viewOnboardingOverlay;
    public final View viewOnboardingTopOfFace;

    /**
     * The last three parameters are all View, so their order must match the fields; a swap
     * compiles silently.
     */
    public OnboardingBinding(ConstraintLayout root, FSTextButton buttonOnboardingAcceptContinue,
            NativeAdView nativeAdOnboarding, PlayerView playerOnboarding, AppCompatTextView textOnboardingDescription,
            View viewOnboardingBottom, View viewOnboardingOverlay, View viewOnboardingTopOfFace) {
        this.root = root;
        this.buttonOnboardingAcceptContinue = buttonOnboardingAcceptContinue;
        this.nativeAdOnboarding = nativeAdOnboarding;
        this.playerOnboarding = playerOnboarding;
        this.textOnboardingDescription = textOnboardingDescription;
        this.viewOnboardingBottom = viewOnboardingBottom;
        this.viewOnboardingOverlay = viewOnboardingOverlay;
        this.viewOnboardingTopOfFace = viewOnboardingTopOfFace;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
