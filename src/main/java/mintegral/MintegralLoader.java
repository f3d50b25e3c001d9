// Stand-in for a Mintegral interstitial unit (the Mintegral SDK is not served): a load answers at once,
// filled only for numeric app and unit ids; launch reports shown then dismissed. Nothing leaves the machine.
package mintegral;

import android.app.Activity;

import adapi.LoadedAd;
import app.ads.AdNetwork;
import app.ads.LoadUnitCallback;
import app.listener.InterstitialListener;

public final class MintegralLoader implements LoadedAd {
    public final String appId;
    public final String unitId;

    public MintegralLoader(String appId, String unitId) {
        this.appId = appId;
        this.unitId = unitId;
    }

    @Override
    public LoadedAd attachTo(Activity activity, LoadUnitCallback callback) {
        if (appId != null && unitId != null && appId.matches("\\d+") && unitId.matches("\\d+")) {
            callback.onLoaded(this);
        } else {
            callback.onError("No fill.");
        }
        return this;
    }

    @Override
    public void launch(Activity activity, InterstitialListener listener) {
        if (listener != null) {
            listener.onAdLoaded(AdNetwork.MINTEGRAL);
            listener.onAdDismissed(AdNetwork.MINTEGRAL);
        }
    }
}
