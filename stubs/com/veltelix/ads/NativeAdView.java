// Stand-in for the maker's ad library's NativeAdView: the container a screen gives for a native ad.
// A bound ad shows as a plain "Ad" card with its unit; the overlay and outer views are plain views.
package com.veltelix.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import adconfig.PlacementConfig;

public class NativeAdView extends FrameLayout {
    public static final int DEFAULT_ID = View.NO_ID;
    public static final int defaultValue = 0;

    public View outerView;
    public final View overlayView;
    public int admobTemplateType = defaultValue;
    public PlacementConfig placementConfig;

    public NativeAdView(Context context) {
        this(context, null);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayView = new View(context);
        overlayView.setVisibility(View.GONE);
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdmobTemplateType(int templateType) {
        this.admobTemplateType = templateType;
    }

    public void setUpNativeConfig(PlacementConfig placementConfig) {
        this.placementConfig = placementConfig;
    }

    /** Shows the loaded native ad of the given unit. */
    public void showAd(String unitId) {
        TextView headline = new TextView(getContext());
        headline.setText("Ad · " + unitId);
        headline.setGravity(Gravity.CENTER);
        headline.setTextColor(Color.BLACK);
        headline.setBackgroundColor(Color.LTGRAY);
        addView(headline, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(View.VISIBLE);
    }
}
