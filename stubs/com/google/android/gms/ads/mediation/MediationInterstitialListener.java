// Stand-in for Google Mobile Ads' MediationInterstitialListener: what a mediated interstitial reports.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
