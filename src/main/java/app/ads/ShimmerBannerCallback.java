/*
 * BannerListener for a banner shown inside a shimmer placeholder. On success it stops the shimmer
 * and schedules follow-up work for two seconds later. On failure it releases a splash ad that was
 * waiting in AdManager and hides the content view.
 */
package app.ads;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.listener.BannerListener;
import app.ui.ViewExtensionKtxKt;

public final class ShimmerBannerCallback implements BannerListener {
    public final ViewGroup container;
    public final Fragment fragment;
    public final AdManager adManager;
    public final FragmentActivity activity;
    public final ViewGroup contentView;

    public ShimmerBannerCallback(ShimmerFrameLayout container, Fragment fragment, AdManager adManager, FragmentActivity activity, ViewGroup contentView) {
        this.container = container;
        this.fragment = fragment;
        this.adManager = adManager;
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public final void onViewReady(View view) {
        ViewExtensionKtxKt.hideShimmer(container);
        // new Handler() binds to the calling thread's Looper, so onViewReady must be called on a
        // thread that has one. The delayed task receives fragment and adManager.
        new Handler().postDelayed(new com.applovin.exoplayer2.m.DeferredRunnable(3, fragment, adManager), 2000L);
    }

    @Override
    public final void onAdFailed() {
        AdManager adManager = this.adManager;
        FragmentActivity activity = this.activity;
        // A failed banner still marks the manager ready and lets a waiting splash ad show. The
        // content view is then set INVISIBLE, which keeps its layout space.
        adManager.ready = true;
        if (adManager.splashPending) {
            // The splash is shown for the activity captured at construction, not for the banner's
            // own container.
            adManager.showSplashAd(activity);
        }
        View contentView = this.contentView;
        contentView.setVisibility(View.INVISIBLE);
    }
}
