/*
 * Wraps one AdMob interstitial unit id. attachTo starts an asynchronous load and returns this
 * loader at once. When the SDK answers, the loaded ad is kept and the LoadUnitCallback gets this
 * loader, or it gets the error message. launch then uses the kept ad: it attaches a
 * FullScreenListener built on this loader and the activity, and shows the ad.
 */
package admob;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adapi.LoadedAd;
import app.ads.FullScreenListener;
import app.ads.LoadUnitCallback;
import app.listener.InterstitialListener;

/** An AdMob interstitial unit: attachTo loads it, launch shows it and reports through the listener. */
public final class AdmobInterstitialLoader implements LoadedAd {
    public final String adUnitId;
    public InterstitialListener listener;
    public InterstitialAd interstitialAd;

    public AdmobInterstitialLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public LoadedAd attachTo(Activity activity, LoadUnitCallback callback) {
        // Each attach sends a new AdRequest with no extras.
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                callback.onLoaded(AdmobInterstitialLoader.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                callback.onError(loadAdError.getMessage());
            }
        });
        return this;
    }

    @Override
    public void launch(Activity activity, InterstitialListener listener) {
        this.listener = listener;
        InterstitialAd ad = interstitialAd;
        // When no ad is held, nothing is shown and only the listener hears of the failure; with a
        // null listener the call just returns.
        if (ad == null) {
            if (listener != null) {
                listener.onAdFailed("The interstitial " + adUnitId + " was already shown");
            }
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenListener(this, activity));
        ad.show(activity);
    }
}
