/*
 * Handles the result of a consent form. An error goes to the ConsentForm through onError. A
 * success goes to ConsentUtils.showConsentResult, which reads the stored consent strings and
 * chooses granted, none or partial. Separate success and error flags, shared as AtomicBooleans
 * with other consent callbacks, let each path run once.
 */
package app.ads;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.FormError;
import consent.FormResultCallback;
import intrinsics.Checks;

public final class ConsentFormResultListener implements FormResultCallback {

  public final adapi.ConsentForm resultConsentForm;

  public final AtomicBoolean isConsentSuccessCalled;

  public final AtomicBoolean isConsentErrorCalled;

  public final Activity activity;

  public final ConsentUtils consentUtils;

  public final boolean showMessage;

  public ConsentFormResultListener(
      AtomicBoolean isConsentErrorCalled,
      adapi.ConsentForm consentForm,
      AtomicBoolean isConsentSuccessCalled,
      ConsentUtils consentUtils,
      Activity activity,
      boolean showMessage) {
    this.isConsentErrorCalled = isConsentErrorCalled;
    this.resultConsentForm = consentForm;
    this.isConsentSuccessCalled = isConsentSuccessCalled;
    this.consentUtils = consentUtils;
    this.activity = activity;
    this.showMessage = showMessage;
  }

  @Override
  public final void onConsentFormResult(FormError formError) {
    AtomicBoolean errorCalled = this.isConsentErrorCalled;
    Checks.checkNamedNotNull(errorCalled, "$isConsentErrorCalled");
    adapi.ConsentForm consentForm = this.resultConsentForm;
    Checks.checkNamedNotNull(consentForm, "$resultConsentForm");
    AtomicBoolean successCalled = this.isConsentSuccessCalled;
    Checks.checkNamedNotNull(successCalled, "$isConsentSuccessCalled");
    Checks.checkNamedNotNull(this.consentUtils, "this$0");
    Checks.checkNamedNotNull(this.activity, "$activity");
    // Only the first error clears the error flag and reports it, and only the first success clears
    // the success flag, so a repeated result does not show the outcome twice.
    if (formError != null) {
      if (errorCalled.getAndSet(false)) {
        consentForm.onError(formError);
      }
    } else if (successCalled.getAndSet(false)) {
      ConsentUtils.showConsentResult(this.activity, consentForm, this.showMessage);
    }
  }
}
