package core;

import admob.AdmobRewardedUnit;

/** Hears a rewarded-interstitial load. */
public interface AdCallback {
    void onError(String error);

    void onLoaded(AdmobRewardedUnit adUnit);
}
