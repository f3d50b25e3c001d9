// Stand-in for Google UMP's ConsentForm: showing it reports it dismissed at once, with no error and with
// the stored consent left as it was.
package com.google.android.ump;

import android.app.Activity;

import consent.FormResultCallback;

public final class ConsentForm {
    public void show(Activity activity, FormResultCallback callback) {
        callback.onConsentFormResult(null);
    }
}
