// Stand-in for Google UMP's ConsentInformation: the consent status comes from what the app stored (the IAB
// TCF strings in the default SharedPreferences): OBTAINED when they are there, else NOT_REQUIRED. An update
// request answers at once with success.
package com.google.android.ump;

import android.app.Activity;

import consent.ConsentInfoCallback;
import consent.FormError;

public interface ConsentInformation {
    int UNKNOWN = 0;
    int NOT_REQUIRED = 1;
    int REQUIRED = 2;
    int OBTAINED = 3;

    int getConsentStatus();

    void requestConsentInfoUpdate(Activity activity, ConsentInfoCallback onSuccess,
            OnConsentInfoUpdateFailureListener onFailure);

    /** The consent information update failure listener. */
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
