/*
 * Reports the consent outcome after the form closes without an error. invoke null-checks its
 * captured values, then uses the shared success flag to decide whether to call
 * ConsentUtils.showConsentResult, which reports granted, no or partial consent.
 * ConsentInfoUpdateListener builds these actions and passes in its own success flag, so they share
 * that flag with it.
 */
package app.ads;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import functions.ConfirmAction;
import intrinsics.Checks;
import kotlin.Unit;

/**
 * Success step of the consent form. Both action ids do the same thing; the id only tells which
 * status branch built it (0 for a required form, 1 for a re-shown one).
 */
public final class ConsentSuccessAction implements ConfirmAction {

  public final int actionId;

  /**
   * This must be true before the first call, or this action never reports anything.
   */
  public final AtomicBoolean consentSuccessCalled;

  /**
   * This is only null-checked here, because showConsentResult is static.
   */
  public final ConsentUtils consentUtils;

  public final Activity activity;

  public final adapi.ConsentForm resultConsentForm;

  /**
   * Only onConsentGranted receives this value; the no-consent and partial-consent outcomes ignore
   * it.
   */
  public final boolean showMessage;

  public ConsentSuccessAction(AtomicBoolean consentSuccessCalled, ConsentUtils consentUtils, Activity activity, adapi.ConsentForm consentForm, boolean showMessage, int actionId) {
    this.actionId = actionId;
    this.consentSuccessCalled = consentSuccessCalled;
    this.consentUtils = consentUtils;
    this.activity = activity;
    this.resultConsentForm = consentForm;
    this.showMessage = showMessage;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    boolean showMessage = this.showMessage;
    adapi.ConsentForm resultConsentForm = this.resultConsentForm;
    Activity activity = this.activity;
    ConsentUtils consentUtils = this.consentUtils;
    AtomicBoolean consentSuccessCalled = this.consentSuccessCalled;
    switch (this.actionId) {
      case 0:
        // These checks throw before the flag is read, so a null value leaves the flag set for a
        // later call.
        Checks.checkNamedNotNull(consentSuccessCalled, "$isConsentSuccessCalled");
        Checks.checkNamedNotNull(consentUtils, "this$0");
        Checks.checkNamedNotNull(activity, "$activity");
        Checks.checkNamedNotNull(resultConsentForm, "$resultConsentForm");
        // The shared flag lets only the first success through. Later calls just return Unit.
        if (consentSuccessCalled.getAndSet(false)) {
          ConsentUtils.showConsentResult(activity, resultConsentForm, showMessage);
        }
        return unit;
      default:
        Checks.checkNamedNotNull(consentSuccessCalled, "$isConsentSuccessCalled");
        Checks.checkNamedNotNull(consentUtils, "this$0");
        Checks.checkNamedNotNull(activity, "$activity");
        Checks.checkNamedNotNull(resultConsentForm, "$resultConsentForm");
        if (consentSuccessCalled.getAndSet(false)) {
          ConsentUtils.showConsentResult(activity, resultConsentForm, showMessage);
        }
        return unit;
    }
  }
}
