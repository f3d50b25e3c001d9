/*
 * Fullscreen ad that counts as loaded as soon as it is attached, and shows itself by starting
 * FullscreenNativeActivity for a placement key. launch keeps the listener and registers this
 * object on the default EventBus. The dismiss event from the bus tells the listener and
 * unregisters the object.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.veltelix.ads.ads.FullscreenNativeActivity;
import com.veltelix.ads.ads.utility.OnFullScreenAdDismiss;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import intrinsics.Checks;

public final class FullscreenAdLauncher implements adapi.LoadedAd {

  public final Context context;

  public final String placementKey;

  public app.listener.InterstitialListener listener;

  public FullscreenAdLauncher(Context context, String placementKey) {
    Checks.checkNamedNotNull(context, "context");
    this.context = context;
    this.placementKey = placementKey;
  }

  @Override
  public final adapi.LoadedAd attachTo(Activity activity, LoadUnitCallback loadUnitCallback) {
    Checks.checkNamedNotNull(activity, "activity");
    // Nothing is loaded here: the callback gets this same object straight away.
    loadUnitCallback.onLoaded(this);
    return this;
  }

  @Override
  public final void launch(Activity activity, app.listener.InterstitialListener interstitialListener) {
    Checks.checkNamedNotNull(activity, "activity");
    this.listener = interstitialListener;
    // Registration happens before the activity starts, so the dismiss event cannot be missed.
    // Launching again before that event would register twice, which EventBus rejects.
    EventBus.getDefault().register(this);
    // activity must be a FragmentActivity, or this cast throws ClassCastException.
    FragmentActivity fragmentActivity = (FragmentActivity) activity;
    int initFlag = FullscreenNativeActivity.initFlag;
    String placementKey = this.placementKey;
    Checks.checkNamedNotNull(placementKey, "placementKey");
    Bundle bundle = new Bundle();
    bundle.putString("BUNDLE_PLACEMENT_KEY", placementKey);
    Intent intent = new Intent(activity, FullscreenNativeActivity.class);
    intent.putExtras(bundle);
    fragmentActivity.startActivity(intent);
    // Zero resources turn off the enter and exit animations.
    fragmentActivity.overridePendingTransition(0, 0);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onMessageEvent(OnFullScreenAdDismiss onFullScreenAdDismiss) {
    if (onFullScreenAdDismiss != null) {
      app.listener.InterstitialListener interstitialListener = this.listener;
      if (interstitialListener != null) {
        // The dismissal is reported as ADMOB whatever served the ad, then the listener is cleared
        // so it hears only once.
        interstitialListener.onAdDismissed(AdNetwork.ADMOB);
      }
      this.listener = null;
      EventBus.getDefault().unregister(this);
    }
  }
}
