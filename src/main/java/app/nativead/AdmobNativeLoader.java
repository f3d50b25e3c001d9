package app.nativead;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.veltelix.ads.NativeAdView;

import adapi.NativeTask;
import app.listener.NativeAdLoader;

/** An AdMob native unit: the load answers at once, and the loaded ad is bound into the view it is given. */
public final class AdmobNativeLoader implements NativeAdLoader {
    public final String unitId;

    public AdmobNativeLoader(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void load(Context context, NativeTask task) {
        if (LoadAdError.forUnit(unitId) == null) {
            task.onViewReady(this);
        } else {
            task.runTask();
        }
    }

    @Override
    public void populate(NativeAdView view) {
        view.showAd(unitId);
    }
}
