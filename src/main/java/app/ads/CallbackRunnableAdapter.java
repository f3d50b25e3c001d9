/*
 * Adapts one Runnable to three callback interfaces: every load, dismiss, error or failure event
 * runs it, except onAdLoaded(AdNetwork), which does nothing. Nothing stops the runnable from
 * running twice when more than one event fires, and a null runnable turns every handler into a
 * no-op.
 */
package app.ads;

import intrinsics.Checks;

public final class CallbackRunnableAdapter
    implements AdLoadCallback, app.listener.InterstitialListener, core.AdCallback {

  public final Runnable onDone;

  public CallbackRunnableAdapter(Runnable runnable) {
    this.onDone = runnable;
  }

  @Override
  public final void onAdDismissed(AdNetwork adNetwork) {
    Runnable onDone = this.onDone;
    if (onDone != null) {
      onDone.run();
    }
  }

  /**
   * Left empty, so on this path the runnable waits for a dismissal or an error instead of running
   * on load.
   */
  @Override
  public final void onAdLoaded(AdNetwork adNetwork) {
  }

  @Override
  public final void onError(String error) {
    Runnable onDone = this.onDone;
    if (onDone != null) {
      onDone.run();
    }
  }

  @Override
  public final void onFailure(Exception exception) {
    Runnable onDone = this.onDone;
    if (onDone != null) {
      onDone.run();
    }
  }

  @Override
  public final void onAdFailed(String error) {
    Runnable onDone = this.onDone;
    if (onDone != null) {
      onDone.run();
    }
  }

  @Override
  public final void onLoaded(admob.AdmobRewardedUnit rewardedUnit) {
    Runnable onDone = this.onDone;
    if (onDone != null) {
      onDone.run();
    }
  }

  @Override
  public final void onSuccess(Object data) {
    // The cast requires data to be a NativeAdLoader; any other type throws ClassCastException
    // before the runnable runs.
    Checks.checkNamedNotNull((app.listener.NativeAdLoader) data, "data");
    Runnable onDone = this.onDone;
    if (onDone != null) {
      onDone.run();
    }
  }
}
