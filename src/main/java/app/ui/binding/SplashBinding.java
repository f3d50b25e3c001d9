/*
 * Holds the splash screen's progress bar and ads notice; getRoot answers the RelativeLayout root
 * as that type.
 */
package app.ui.binding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import binding.ViewBinding;

/**
 * The views of fragment_splash: the progress bar and the "contains ads" line.
 */
public final class SplashBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearProgressIndicator progressSplashLoading;
    public final AppCompatTextView textSplashContainAds;

    public SplashBinding(RelativeLayout root, LinearProgressIndicator progressSplashLoading,
            AppCompatTextView textSplashContainAds) {
        this.root = root;
        this.progressSplashLoading = progressSplashLoading;
        this.textSplashContainAds = textSplashContainAds;
    }

    /**
     * Narrows the return type to RelativeLayout, so callers skip a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
