// Stand-in for Google Mobile Ads' mediation interstitial adapter type.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
