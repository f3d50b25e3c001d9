/*
 * After consent information updates successfully, optionally shows the consent form. When
 * shouldShow is set, it records the message as shown, tells the ConsentForm a form is showing, and
 * passes a ConsentFormResultListener built from the same form, flags and showAfter into the zza
 * call chain. When shouldShow is false, the success is ignored and resultForm gets no callback
 * here.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zza;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentInfoCallback;
import adapi.ConsentForm;

public final class ConsentSuccessListener implements ConsentInfoCallback {

    public final boolean shouldShow;
    public final ConsentUtils consent;
    public final Activity activity;
    public final ConsentForm resultForm;
    public final AtomicBoolean errorCalled;
    public final AtomicBoolean successCalled;
    public final boolean showAfter;

    public ConsentSuccessListener(boolean shouldShow, ConsentUtils consent, Activity activity, ConsentForm resultForm, AtomicBoolean errorCalled, AtomicBoolean successCalled, boolean showAfter) {
        this.shouldShow = shouldShow;
        this.consent = consent;
        this.activity = activity;
        this.resultForm = resultForm;
        this.errorCalled = errorCalled;
        this.successCalled = successCalled;
        this.showAfter = showAfter;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        boolean showAfter = this.showAfter;
        ConsentUtils utils = this.consent;
        Activity activity = this.activity;
        ConsentForm resultConsentForm = this.resultForm;
        AtomicBoolean isConsentErrorCalled = this.errorCalled;
        AtomicBoolean isConsentSuccessCalled = this.successCalled;
        // successCalled is not read here. Both AtomicBoolean instances are passed on as they are,
        // so the result listener checks and clears the same flags as whoever created this
        // listener.
        if (shouldShow) {
            ConsentUtils.markConsentMessageShown(activity);
            resultConsentForm.onFormShowing();

            ConsentFormResultListener showCallback = new ConsentFormResultListener(
                    isConsentErrorCalled,
                    resultConsentForm,
                    isConsentSuccessCalled,
                    utils,
                    activity,
                    showAfter
            );
            zza.zza(activity).zzc().zze(activity, showCallback);
        }
    }
}
