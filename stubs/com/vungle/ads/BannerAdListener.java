// Stand-in for the Vungle SDK's banner listener.
package com.vungle.ads;

public interface BannerAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(String error);
}
