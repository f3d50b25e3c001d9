/*
 * Routes AdMob full screen events for three kinds of owner, chosen by the constructor and stored
 * in kind. Kind 0 is an app open ad shown by AppOpenManager, kind 1 an interstitial from
 * AdmobInterstitialLoader, and kind 2 a mediation adapter with its interstitial listener. For app
 * open ads it maintains AppOpenManager.isShowing and the cached ad, and reloads after dismissal.
 * For interstitials it logs each event and reports to the loader's listener; for mediation it
 * forwards open and close to the mediation listener.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import app.prerequisite.ViewFinder;

import admob.AdmobInterstitialLoader;

import app.listener.InterstitialListener;

import common.Checks;

public final class FullScreenListener extends FullScreenContentCallback {
    /**
     * Set to 0, 1 or 2 by the constructors; every callback switches on it and treats any value
     * other than 0 or 1 as mediation.
     */
    public final int kind;
    /**
     * host and target hold different types per kind: activity and manager for 0, activity and
     * loader for 1, adapter and mediation listener for 2. The casts in each branch depend on this
     * pairing.
     */
    public final Object host;
    public final Object target;

    public FullScreenListener(Activity activity, AppOpenManager manager) {
        kind = 0;
        host = activity;
        target = manager;
    }

    public FullScreenListener(AdmobInterstitialLoader loader, Activity activity) {
        kind = 1;
        target = loader;
        host = activity;
    }

    public FullScreenListener(AbstractAdViewAdapter abstractAdViewAdapter,
            MediationInterstitialListener mediationInterstitialListener) {
        kind = 2;
        host = abstractAdViewAdapter;
        target = mediationInterstitialListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                AppOpenManager manager = (AppOpenManager) target;
                // The shown ad is dropped before the reload; otherwise isAdAvailable would still
                // see it, and tryAdUnits would hand back the used ad instead of loading a new one.
                manager.appOpenAd = null;
                AppOpenManager.isShowing = false;
                String unit = manager.lastAdUnit;
                if (unit != null) {
                    manager.loadAd(unit, null);
                }
                InterstitialListener listener = manager.adListener;
                if (listener != null) {
                    listener.onAdDismissed(AdNetwork.ADMOB);
                    break;
                }
                break;
            case 1:
                // The log line carries this listener's string form and the loader's unit ID.
                String description = String.valueOf(this);
                AdmobInterstitialLoader loader = (AdmobInterstitialLoader) target;
                String message =
                        "onAdDismissedFullScreenContent " + description + " " + loader.adUnitId;
                Checks.checkNotNullParameter(message, "message");
                Log.d("AdmobInterstitial", message);
                super.onAdDismissedFullScreenContent();
                InterstitialListener loaderListener = loader.listener;
                if (loaderListener != null) {
                    loaderListener.onAdDismissed(AdNetwork.ADMOB);
                    break;
                }
                break;
            default:
                ((MediationInterstitialListener) target).onAdClosed(
                        (AbstractAdViewAdapter) host);
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        Object host = this.host;
        switch (this.kind) {
            case 0:
                super.onAdImpression();
                Activity activity = (Activity) host;
                // For app open ads the impression is logged under "open" only when an activity is
                // present, whereas kind 1 logs under "interstitial" without that check.
                if (activity != null) {
                    ViewFinder.logImpression(activity, "open");
                    break;
                }
                break;
            case 1:
                super.onAdImpression();
                ViewFinder.logImpression((Activity) host, "interstitial");
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // isShowing turns true only on this event, so between posting the show and the ad
                // appearing it does not block a second showAdIfAvailable.
                AppOpenManager.isShowing = true;
                InterstitialListener listener = ((AppOpenManager) target).adListener;
                if (listener != null) {
                    // The app's listener hears onAdLoaded at display time, not when the ad
                    // finished loading.
                    listener.onAdLoaded(AdNetwork.ADMOB);
                    break;
                }
                break;
            case 1:
                super.onAdShowedFullScreenContent();
                String description = String.valueOf(this);
                AdmobInterstitialLoader loader = (AdmobInterstitialLoader) target;
                String message =
                        "onAdShowedFullScreenContent " + description + " " + loader.adUnitId;
                Checks.checkNotNullParameter(message, "message");
                Log.d("AdmobInterstitial", message);
                InterstitialListener loaderListener = loader.listener;
                if (loaderListener != null) {
                    loaderListener.onAdLoaded(AdNetwork.ADMOB);
                }
                // The loader's reference to the ad is dropped once the ad has been shown.
                loader.interstitialAd = null;
                break;
            default:
                ((MediationInterstitialListener) target).onAdOpened(
                        (AbstractAdViewAdapter) host);
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter(adError, "adError");
                InterstitialListener listener = ((AppOpenManager) target).adListener;
                if (listener != null) {
                    listener.onAdFailed(adError.getMessage());
                }
                // A failed show resets isShowing but keeps appOpenAd, so a later showAdIfAvailable
                // can try the same ad again while it is within its age limit.
                AppOpenManager.isShowing = false;
                break;
            case 1:
                Checks.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                String description = String.valueOf(this);
                AdmobInterstitialLoader loader = (AdmobInterstitialLoader) target;
                String message = "onAdFailedToShowFullScreenContent " + description + " "
                        + loader.adUnitId;
                Checks.checkNotNullParameter(message, "message");
                Log.d("AdmobInterstitial", message);
                InterstitialListener loaderListener = loader.listener;
                if (loaderListener != null) {
                    loaderListener.onAdFailed(adError.getMessage());
                    break;
                }
                break;
            default:
                // For mediation, a show failure only reaches the superclass; the mediation
                // listener is not called.
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }
}
