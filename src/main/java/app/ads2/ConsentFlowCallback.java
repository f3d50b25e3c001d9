package app.ads2;

import android.app.Activity;

import java.util.HashMap;

import app.analytics.Analytics;
import app.consent.ConsentError;
import app.listener.ConsentForm;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Every final consent outcome runs onDone. onMessageShown only logs and never runs it, so the flow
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
    public final void onConsentFailed() {
        Analytics.logEvent(activity, "consent_all_failed", null, 12);
        onDone.run();
    }

    @Override
    public final void onSomeOptionsChosen(int purposeCount, int vendorCount) {
        Pair[] pairs = new Pair[2];
        String purposes = String.valueOf(purposeCount);
        // These keys are sent as event parameter names, spelled as shown. Changing them changes
        // the logged parameters.
        pairs[0] = new Pair("purpose_amout", purposes);
        String vendors = String.valueOf(vendorCount);
        pairs[1] = new Pair("vendors_amout", vendors);
        HashMap params = MapsKt.hashMapOf(pairs);
        Analytics.logEvent(activity, "consent_some_options", params, 8);
        onDone.run();
    }

    @Override
    public final void onSuccess(boolean shouldLoadAds) {
        // A success is logged only when ads should not be loaded. The true case finishes without
        // an event.
        if (!shouldLoadAds) {
            Analytics.logEvent(activity, "consent_all_success", null, 12);
        }
        onDone.run();
    }

    @Override
    public final void onError(ConsentError error) {
        // Errors log nothing but still finish the flow.
        onDone.run();
    }

    @Override
    public final void onConsentCompleted() {
        onDone.run();
    }

    @Override
    public final void onMessageShown() {
        Analytics.logEvent(activity, "cmp_message_show", null, 12);
    }
}
