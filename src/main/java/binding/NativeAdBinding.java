package binding;

import com.veltelix.ads.NativeAdView;

/** The full-screen native ad screen's view: the native ad view. */
public final class NativeAdBinding {
    public final NativeAdView adView;

    public NativeAdBinding(NativeAdView adView) {
        this.adView = adView;
    }
}
