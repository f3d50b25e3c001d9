// Stand-in for IronSource LevelPlay's native ad: its listener.
package com.ironsource.mediationsdk.ads.nativead;

public final class LevelPlayNativeAd {
    public LevelPlayNativeAdListener c;
}
