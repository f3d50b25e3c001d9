/*
 * Decides what to do after the consent information is refreshed, based on the consent status it
 * reports. Statuses 0 and 1 tell the ConsentForm that consent is not required. Status 2 shows the
 * consent form through the consent SDK, using actions that share this listener's AtomicBoolean
 * flags. Status 3 judges the stored IAB TCF strings and reports granted, none or partial.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentInfoCallback;
import handlers.ErrorCallback;
import intrinsics.Checks;
import loaders.ConsentRequest;

public final class ConsentInfoUpdateListener implements ConsentInfoCallback {

  public final zzj consentInformation;

  public final adapi.ConsentForm resultConsentForm;

  public final AtomicBoolean isConsentSuccessCalled;

  public final AtomicBoolean isConsentErrorCalled;

  public final boolean isRetryEnabled;

  public final Activity activity;

  public final ConsentUtils consentUtils;

  public final boolean showMessage;

  public ConsentInfoUpdateListener(zzj consentInformation, adapi.ConsentForm consentForm, ConsentUtils consentUtils, Activity activity, boolean showMessage, AtomicBoolean isConsentSuccessCalled, AtomicBoolean isConsentErrorCalled) {
    this.consentInformation = consentInformation;
    this.resultConsentForm = consentForm;
    this.consentUtils = consentUtils;
    this.activity = activity;
    this.showMessage = showMessage;
    this.isRetryEnabled = false;
    this.isConsentSuccessCalled = isConsentSuccessCalled;
    this.isConsentErrorCalled = isConsentErrorCalled;
  }

  @Override
  public final void onConsentInfoUpdateSuccess() {
    boolean showMessage = this.showMessage;
    zzj zzjVar = this.consentInformation;
    Checks.checkNamedNotNull(zzjVar, "$consentInformation");
    adapi.ConsentForm consentForm = this.resultConsentForm;
    Checks.checkNamedNotNull(consentForm, "$resultConsentForm");
    Checks.checkNamedNotNull(this.consentUtils, "this$0");
    Activity activity = this.activity;
    Checks.checkNamedNotNull(activity, "$activity");
    AtomicBoolean successCalled = this.isConsentSuccessCalled;
    Checks.checkNamedNotNull(successCalled, "$isConsentSuccessCalled");
    AtomicBoolean errorCalled = this.isConsentErrorCalled;
    Checks.checkNamedNotNull(errorCalled, "$isConsentErrorCalled");
    // A status outside 0 to 3 matches no case and leaves the form without any callback.
    switch (zzjVar.getConsentStatus()) {
      case 0:
      case 1:
        consentForm.onConsentNotRequired();
        break;
      case 2: {
        // The shown marker is written before the form is requested, so it stays set even if the
        // form later fails to load.
        ConsentUtils.markConsentMessageShown(activity);
        consentForm.onFormShowing();
        // Both actions are built with mode 0 and receive the same success and error flags this
        // listener holds, so an error from the form reaches onError at most once across all
        // callbacks sharing the error flag.
        ConsentSuccessAction consentSuccessAction = new ConsentSuccessAction(successCalled, this.consentUtils, this.activity, consentForm, showMessage, 0);
        ConsentErrorAction consentErrorAction = new ConsentErrorAction(errorCalled, consentForm, 0);
        // The request wraps the activity and both actions, while the separate ErrorCallback wraps
        // only the error action; both go to the consent SDK entry obtained from the activity.
        ConsentRequest consentRequest = new ConsentRequest(activity, consentErrorAction, consentSuccessAction, 4);
        ErrorCallback errorCallback = new ErrorCallback(consentErrorAction, 4);
        zza.zza(activity).zzc().zzb(consentRequest, errorCallback);
        break;
      }
      case 3:
        // For status 3, the outcome is chosen in the same order as ConsentUtils.showConsentResult:
        // granted if isConsentGiven holds, no consent if both counts are zero, otherwise partial
        // with the two counts.
        if (ConsentUtils.isConsentGiven(activity)) {
          consentForm.onConsentGranted(showMessage);
        } else if (this.isRetryEnabled) {
          ConsentUtils.markConsentMessageShown(activity);
          consentForm.onFormShowing();
          ConsentSuccessAction consentSuccessAction = new ConsentSuccessAction(successCalled, this.consentUtils, this.activity, consentForm, showMessage, 1);
          ConsentErrorAction consentErrorAction = new ConsentErrorAction(errorCalled, consentForm, 1);
          ConsentRequest consentRequest = new ConsentRequest(activity, consentErrorAction, consentSuccessAction, 4);
          ErrorCallback errorCallback = new ErrorCallback(consentErrorAction, 4);
          zza.zza(activity).zzc().zzb(consentRequest, errorCallback);
        } else if (ConsentUtils.countPurposeConsents(activity) == 0 && ConsentUtils.countVendorConsents(activity) == 0) {
          consentForm.onNoConsent();
        } else {
          // Both counts are read from preferences again here. For example, purpose string 1011 and
          // vendor string 01 fail isConsentGiven, because the vendor string is shorter than 755,
          // and give onPartialConsent(3, 1).
          consentForm.onPartialConsent(ConsentUtils.countPurposeConsents(activity), ConsentUtils.countVendorConsents(activity));
        }
        break;
    }
  }
}
