// Stand-in for the maker's ad library's event: an interstitial shown over a full-screen native ad was closed.
package com.veltelix.ads.ads.utility;

public final class OnInterstitialAdDismiss {
}
