/*
 * Function object that passes a consent form error to the result ConsentForm, at most once per
 * shared flag. The flag is an AtomicBoolean shared with other consent callbacks, so whichever
 * error arrives first clears it and later errors are dropped.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.FormError;
import functions.FaceSelectionListener;
import intrinsics.Checks;
import kotlin.Unit;

public final class ConsentErrorAction implements FaceSelectionListener {

  public final int actionId;

  public final AtomicBoolean consentErrorCalled;

  public final adapi.ConsentForm resultConsentForm;

  public ConsentErrorAction(AtomicBoolean consentErrorCalled, adapi.ConsentForm consentForm, int actionId) {
    this.actionId = actionId;
    this.consentErrorCalled = consentErrorCalled;
    this.resultConsentForm = consentForm;
  }

  @Override
  public final Object invoke(Object error) {
    Unit unit = Unit.INSTANCE;
    AtomicBoolean consentErrorCalled = this.consentErrorCalled;
    adapi.ConsentForm resultConsentForm = this.resultConsentForm;
    // Both action ids behave the same; the id only picks which of two equal branches handles the
    // call, with 0 taking the first and every other value the second.
    switch (this.actionId) {
      case 0:
        FormError formError = (FormError) error;
        Checks.checkNamedNotNull(consentErrorCalled, "$isConsentErrorCalled");
        Checks.checkNamedNotNull(resultConsentForm, "$resultConsentForm");
        Checks.checkNamedNotNull(formError, "it");
        // getAndSet(false) reads and clears the flag in one atomic step, so two errors racing on
        // different threads still call onError only once.
        if (consentErrorCalled.getAndSet(false)) {
          resultConsentForm.onError(formError);
        }
        return unit;
      default:
        FormError retryFormError = (FormError) error;
        Checks.checkNamedNotNull(consentErrorCalled, "$isConsentErrorCalled");
        Checks.checkNamedNotNull(resultConsentForm, "$resultConsentForm");
        Checks.checkNamedNotNull(retryFormError, "it");
        if (consentErrorCalled.getAndSet(false)) {
          resultConsentForm.onError(retryFormError);
        }
        return unit;
    }
  }
}
