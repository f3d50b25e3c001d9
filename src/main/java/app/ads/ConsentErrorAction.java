package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.FormError;
import functions.FaceSelectionListener;
import intrinsics.Checks;
import kotlin.Unit;

/**
 * Error step of the consent form. Both action ids behave the same; the id only records which
 * status branch created it.
 */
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
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    int actionId = this.actionId;
    AtomicBoolean consentErrorCalled = this.consentErrorCalled;
    adapi.ConsentForm resultConsentForm = this.resultConsentForm;
    switch (actionId) {
      case 0:
        // The argument must be a non-null FormError. The shared flag lets only the first error
        // reach the form.
        FormError formError = (FormError) obj;
        Checks.checkNamedNotNull(consentErrorCalled, "$isConsentErrorCalled");
        Checks.checkNamedNotNull(resultConsentForm, "$resultConsentForm");
        Checks.checkNamedNotNull(formError, "it");
        if (consentErrorCalled.getAndSet(false)) {
          resultConsentForm.onError(formError);
        }
        return unit;
      default:
        FormError formError2 = (FormError) obj;
        Checks.checkNamedNotNull(consentErrorCalled, "$isConsentErrorCalled");
        Checks.checkNamedNotNull(resultConsentForm, "$resultConsentForm");
        Checks.checkNamedNotNull(formError2, "it");
        if (consentErrorCalled.getAndSet(false)) {
          resultConsentForm.onError(formError2);
        }
        return unit;
    }
  }
}
