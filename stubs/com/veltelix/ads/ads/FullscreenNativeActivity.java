// Stand-in for the maker's ad library's full-screen native ad screen: shows the preloaded native ad of the
// placement in BUNDLE_PLACEMENT_KEY, then reports itself dismissed (OnFullScreenAdDismiss) and closes.
package com.veltelix.ads.ads;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.veltelix.ads.NativeAdView;
import com.veltelix.ads.ads.utility.OnFullScreenAdDismiss;

import org.greenrobot.eventbus.EventBus;

import app.ads.AdLoaderFactory;
import app.ads.FullscreenCountdownTimer;
import binding.NativeAdBinding;

public class FullscreenNativeActivity extends FragmentActivity {
    public static int initFlag;
    public NativeAdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeAdView adView = new NativeAdView(this);
        binding = new NativeAdBinding(adView);
        setContentView(adView);
        String placementKey = getIntent().getStringExtra("BUNDLE_PLACEMENT_KEY");
        AdLoaderFactory.get(this).setupNativeConfig(this, adView, placementKey);
        new FullscreenCountdownTimer(this, 1000L, 1).start();
    }

    public void onCountDownFinished() {
        onDelayFinished();
    }

    public void onDelayFinished() {
        EventBus.getDefault().post(new OnFullScreenAdDismiss());
        finish();
    }
}
