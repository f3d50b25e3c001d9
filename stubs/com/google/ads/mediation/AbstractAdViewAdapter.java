// Stand-in for Google Mobile Ads' AbstractAdViewAdapter, the adapter a mediated interstitial reports for.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
