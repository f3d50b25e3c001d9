/*
 * Receives the consent form's outcome and ends the consent step. Most outcomes log an analytics
 * event through ScreenHelpers before running onDone; onError and onConsentNotRequired run onDone
 * without logging.
 */
package app.ads;

import android.app.Activity;

import java.util.HashMap;

import consent.FormError;
import adapi.ConsentForm;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import app.ui.ScreenHelpers;

/**
 * Every final consent outcome runs onDone. onFormShowing only logs and never runs it, so the flow
 * continues only when one of the other callbacks arrives.
 */
public final class ConsentFlowCallback implements ConsentForm {
    public final Activity activity;
    public final Runnable onDone;

    public ConsentFlowCallback(Activity activity, TaskRunner onDone) {
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final void onNoConsent() {
        ScreenHelpers.logEvent(activity, "consent_all_failed", null);
        onDone.run();
    }

    @Override
    public final void onPartialConsent(int purposeCount, int vendorCount) {
        // Both counts are sent as strings. For example, 3 purposes and 10 vendors log
        // consent_some_options with purpose_amout "3" and vendors_amout "10"; the keys keep their
        // spelling as written.
        Pair[] pairs = new Pair[2];
        String purposes = String.valueOf(purposeCount);
        pairs[0] = new Pair("purpose_amout", purposes);
        String vendors = String.valueOf(vendorCount);
        pairs[1] = new Pair("vendors_amout", vendors);
        HashMap params = MapsKt.hashMapOf(pairs);
        ScreenHelpers.logEvent(activity, "consent_some_options", params);
        onDone.run();
    }

    @Override
    public final void onConsentGranted(boolean shouldLoadAds) {
        // A true shouldLoadAds skips the consent_all_success event but still runs onDone.
        if (!shouldLoadAds) {
            ScreenHelpers.logEvent(activity, "consent_all_success", null);
        }
        onDone.run();
    }

    @Override
    public final void onError(FormError error) {
        onDone.run();
    }

    @Override
    public final void onConsentNotRequired() {
        onDone.run();
    }

    @Override
    public final void onFormShowing() {
        ScreenHelpers.logEvent(activity, "cmp_message_show", null);
    }
}
