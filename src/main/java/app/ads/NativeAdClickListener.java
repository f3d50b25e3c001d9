/*
 * On click, hides parts of a NativeAdView: optionally its outer view and the ad view itself, then
 * the two number grids NativeLayoutListener adds under fixed IDs, and finally the overlay view.
 */
package app.ads;

import android.view.View;

import com.veltelix.ads.NativeAdView;

import java.util.Arrays;

public final class NativeAdClickListener implements View.OnClickListener {
    public final NativeAdView view;
    public final boolean hideOuter;
    public final boolean hideInner;

    public NativeAdClickListener(NativeAdView view, boolean hideOuter, boolean hideInner) {
        this.view = view;
        this.hideOuter = hideOuter;
        this.hideInner = hideInner;
    }

    @Override
    public final void onClick(View view) {
        NativeAdView adView = this.view;
        if (hideOuter) {
            View outer = adView.outerView;
            if (outer != null) {
                outer.setVisibility(View.GONE);
            }
        } else {
            int value = NativeAdView.defaultValue;
        }
        if (hideInner) {
            adView.setVisibility(View.GONE);
        }
        // These are the IDs NativeLayoutListener gives its grids; a grid that was never added is
        // not found and is skipped.
        for (Integer id : Arrays.asList(new Integer[]{17895697, 35791394})) {
            View child = adView.findViewById(id);
            if (child != null) {
                child.setVisibility(View.GONE);
            }
        }
        adView.overlayView.setVisibility(View.GONE);
    }
}
