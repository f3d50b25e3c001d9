package app.ads;

import intrinsics.Checks;

/**
 * Turns every end of an ad flow (success, failure, shown or action) into one runnable. onAdEvent
 * is ignored, and a null runnable is skipped.
 */
public final class CallbackRunnableAdapter
    implements AdLoadCallback, app.listener.InterstitialListener, core.AdCallback {

  public final Runnable onDone;

  public CallbackRunnableAdapter(Runnable runnable) {
    this.onDone = runnable;
  }

  @Override
  public final void onAdDismissed(AdNetwork adNetwork) {
    Object obj = this.onDone;
    if (obj != null) {
      ((Runnable) obj).run();
    }
  }

  @Override
  public final void onAdLoaded(AdNetwork adNetwork) {
  }

  @Override
  public final void onError(String str) {
    Object obj = this.onDone;
    if (obj != null) {
      ((Runnable) obj).run();
    }
  }

  @Override
  public final void onFailure(Exception exc) {
    Object obj = this.onDone;
    if (obj != null) {
      ((Runnable) obj).run();
    }
  }

  @Override
  public final void onAdFailed(String str) {
    Object obj = this.onDone;
    if (obj != null) {
      ((Runnable) obj).run();
    }
  }

  @Override
  public final void onLoaded(admob.AdmobRewardedUnit rewardedUnit) {
    Object obj = this.onDone;
    if (obj != null) {
      ((Runnable) obj).run();
    }
  }

  @Override
  public final void onSuccess(Object obj) {
    // The result must be a non-null NativeAdData; the runnable runs only after this check.
    Checks.checkNamedNotNull((app.listener.NativeAdLoader) obj, "data");
    Object obj2 = this.onDone;
    if (obj2 != null) {
      ((Runnable) obj2).run();
    }
  }
}
