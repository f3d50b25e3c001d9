/*
 * Holds the already-inflated views of a camera screen, and getRoot() hands back the
 * ConstraintLayout root. Nothing is null-checked, and each field is exactly the reference passed
 * in.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veltelix.ads.NativeAdView;
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.actionbar.ActionBarView;
import com.otaliastudios.cameraview.CameraView;

import binding.ViewBinding;

public final class CameraScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ActionBarView actionBar;
    public final CameraView camera;
    public final AppCompatImageView buttonOne;
    public final AppCompatImageView buttonTwo;
    public final AppCompatImageView buttonThree;
    public final NativeAdView adView;
    public final AppCompatTextView titleText;

    /**
     * Parameter names differ from field names: buttonThumbs goes to buttonOne, buttonShutter to
     * buttonTwo, buttonFlip to buttonThree, adLayout to adView and textTitle to titleText, so pass
     * the views in this order.
     */
    public CameraScreenBinding(
            ConstraintLayout rootView,
            ActionBarView actionBar,
            CameraView camera,
            AppCompatImageView buttonThumbs,
            AppCompatImageView buttonShutter,
            AppCompatImageView buttonFlip,
            NativeAdView adLayout,
            AppCompatTextView textTitle
    ) {
        this.root = rootView;
        this.actionBar = actionBar;
        this.camera = camera;
        this.buttonOne =  buttonThumbs;
        this.buttonTwo =  buttonShutter;
        this.buttonThree =  buttonFlip;
        this.adView = adLayout;
        this.titleText =  textTitle;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
