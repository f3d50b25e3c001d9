// Stand-in for the Vungle SDK's banner listener.
package com.vungle.ads;

public interface a1_2 {
    void onAdLoaded();

    void onAdFailedToLoad(String error);
}
