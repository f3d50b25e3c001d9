package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.veltelix.ads.NativeAdView;

import java.util.List;

import intrinsics.Checks;
import app.nativead.NativeAdManager;

/**
 * Fallback step for native ads. In mode 0 the target is a NativeAdView and the data a
 * PlacementConfig. In other modes the target is an AdLoadCallback and the data a placement key
 * string.
 */
public final class NativeLoadTask implements adapi.NativeTask {

  public final int mode;
  public final Object target;
  public final Object data;
  public final List configs;
  public final adconfig.UnitConfig config;
  public final NativeAdManager manager;
  public final Context context;

  public NativeLoadTask(Object target, Object data, List list, adconfig.UnitConfig unitConfig, NativeAdManager nativeAdHelper, Context context, int mode) {
    this.mode = mode;
    this.target = target;
    this.data = data;
    this.configs = list;
    this.config = unitConfig;
    this.manager = nativeAdHelper;
    this.context = context;
  }

  public final void runTask() {
    Context ctx = this.context;
    NativeAdManager mgr = this.manager;
    Object obj = this.target;
    Object obj2 = this.data;
    List cfgsRef = this.configs;
    adconfig.UnitConfig currentCfg = this.config;
    switch (this.mode) {
      case 0:
        // The failed config leaves the shared list, and the next task reuses that list, so each
        // failure narrows the choices. With none left the view is hidden.
        cfgsRef.remove(currentCfg);
        adconfig.PlacementConfig placementConfig = (adconfig.PlacementConfig) obj2;
        NativeAdView target = (NativeAdView) obj;

        adconfig.UnitConfig unitConfig = mgr.pick(cfgsRef);
        if (unitConfig == null) {
          target.setVisibility(View.GONE);
          return;
        } else {

          app.listener.NativeAdLoader v = NativeAdManager.toLoader(unitConfig);
          if (v == null) {
            target.setVisibility(View.GONE);
            return;
          } else {
            NativeLoadTask loadTask = new NativeLoadTask(target, placementConfig, cfgsRef, unitConfig, mgr, ctx, 0);
            v.load(ctx, loadTask);
          }
          return;
        }

      default:
        // The list is shrunk in place before retrying, so it must be mutable.
        cfgsRef.remove(currentCfg);
        mgr.loadNative(ctx, (String) obj2, cfgsRef, (AdLoadCallback) obj);
        return;
    }
  }

  @Override
  public final void onViewReady(app.listener.NativeAdLoader nativeAdData) {
    Object obj = this.data;
    Object adLoadCallback = this.target;
    switch (this.mode) {
      case 0:
        Checks.checkNamedNotNull(nativeAdData, "view");
        NativeAdView target = (NativeAdView) adLoadCallback;
        target.setUpNativeConfig((adconfig.PlacementConfig) obj);
        nativeAdData.populate(target);
        break;
      default:
        Checks.checkNamedNotNull(nativeAdData, "view");
        AdLoadCallback callback = (AdLoadCallback) adLoadCallback;
        // A null callback still logs success.
        if (callback != null) {
          callback.onSuccess(nativeAdData);
        }
        Log.d("TAG::", "loadNativeInternal: " + ((String) obj) + " onSuccess");
        break;
    }
  }
}
