/*
 * Native ad task with two modes that share one retry scheme. Mode 0 fills a NativeAdView using a
 * PlacementConfig; any other mode hands the loaded ad to an AdLoadCallback for a placement key
 * string. runTask drops the failed unit config from the list and tries again, and onViewReady
 * delivers the loaded ad.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.veltelix.ads.NativeAdView;

import java.util.List;

import intrinsics.Checks;
import app.nativead.NativeAdManager;

public final class NativeLoadTask implements adapi.NativeTask {

  public final int mode;
  public final Object target;
  public final Object data;
  public final List configs;
  public final adconfig.UnitConfig config;
  public final NativeAdManager manager;
  public final Context context;

  public NativeLoadTask(Object target, Object data, List configs, adconfig.UnitConfig config, NativeAdManager manager, Context context, int mode) {
    this.mode = mode;
    this.target = target;
    this.data = data;
    this.configs = configs;
    this.config = config;
    this.manager = manager;
    this.context = context;
  }

  public final void runTask() {
    Context context = this.context;
    NativeAdManager manager = this.manager;
    Object target = this.target;
    Object data = this.data;
    List configs = this.configs;
    adconfig.UnitConfig failedConfig = this.config;
    switch (this.mode) {
      case 0:
        // The list is changed in place and the follow-up task gets the same list object, so each
        // attempt removes one config before the next pick.
        configs.remove(failedConfig);
        adconfig.PlacementConfig placementConfig = (adconfig.PlacementConfig) data;
        NativeAdView adView = (NativeAdView) target;

        adconfig.UnitConfig unitConfig = manager.pick(configs);
        if (unitConfig == null) {
          // When nothing is left to pick, or the unit has no loader, the view is hidden with GONE
          // so it takes no space.
          adView.setVisibility(View.GONE);
          return;
        } else {

          app.listener.NativeAdLoader loader = NativeAdManager.toLoader(unitConfig);
          if (loader == null) {
            adView.setVisibility(View.GONE);
            return;
          } else {
            NativeLoadTask loadTask = new NativeLoadTask(adView, placementConfig, configs, unitConfig, manager, context, 0);
            loader.load(context, loadTask);
          }
          return;
        }

      default:
        configs.remove(failedConfig);
        // Here the manager's loadNative runs again with the shortened list and the same callback.
        manager.loadNative(context, (String) data, configs, (AdLoadCallback) target);
        return;
    }
  }

  @Override
  public final void onViewReady(app.listener.NativeAdLoader ad) {
    Object data = this.data;
    Object target = this.target;
    switch (this.mode) {
      case 0:
        Checks.checkNamedNotNull(ad, "view");
        NativeAdView adView = (NativeAdView) target;
        // The placement config is applied to the view before the ad fills it.
        adView.setUpNativeConfig((adconfig.PlacementConfig) data);
        ad.populate(adView);
        break;
      default:
        Checks.checkNamedNotNull(ad, "view");
        AdLoadCallback callback = (AdLoadCallback) target;
        if (callback != null) {
          callback.onSuccess(ad);
        }
        Log.d("TAG::", "loadNativeInternal: " + ((String) data) + " onSuccess");
        break;
    }
  }
}
