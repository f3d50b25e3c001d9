/*
 * Routes a consent form result to one of two actions: a null error means success and runs the
 * confirm action, and a non-null error goes to the error listener.
 */
package app.ads;

import consent.FormError;
import consent.FormResultCallback;
import functions.ConfirmAction;
import functions.FaceSelectionListener;
import intrinsics.Checks;

public final class ConsentFormCallback implements FormResultCallback {

  public final FaceSelectionListener onErrorAction;

  public final ConfirmAction onSuccessAction;

  /**
   * The arguments come success action first, then error listener, which is the reverse of the
   * field order.
   */
  public ConsentFormCallback(ConfirmAction confirmAction, FaceSelectionListener faceSelectionListener) {
    this.onErrorAction = faceSelectionListener;
    this.onSuccessAction = confirmAction;
  }

  @Override
  public final void onConsentFormResult(FormError formError) {
    FaceSelectionListener faceSelectionListener = this.onErrorAction;
    Checks.checkNamedNotNull(faceSelectionListener, "$onErrorListener");
    ConfirmAction confirmAction = this.onSuccessAction;
    Checks.checkNamedNotNull(confirmAction, "$onSuccessListener");
    if (formError != null) {
      faceSelectionListener.invoke(formError);
    } else {
      confirmAction.invoke();
    }
  }
}
