// Stand-in for the Vungle SDK's banner loader: a load answers at once; only a non-empty placement fills.
package com.vungle.ads.internal;

import android.content.Context;

import com.vungle.ads.BannerAdListener;

import kotlin.Lazy;

public final class y0_2 {
    public static void c(Context context, String placementId, y0_2 loader, BannerAdListener listener, Lazy<?> lazy) {
        if (placementId != null && !placementId.isEmpty()) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad("No fill.");
        }
    }
}
