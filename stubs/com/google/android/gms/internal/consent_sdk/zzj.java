// Stand-in for Google UMP's internal consent information: the status comes from the IAB TCF purpose
// string the app stored in the default SharedPreferences (OBTAINED when present, else NOT_REQUIRED);
// zzb loads the consent form, zze shows the privacy options form, which reports dismissed at once.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentInfoCallback;
import consent.FormResultCallback;

public final class zzj implements ConsentInformation {
    private final Context context;

    zzj(Context context) {
        this.context = context;
    }

    @Override
    public int getConsentStatus() {
        String purposes = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", null);
        return purposes != null ? OBTAINED : NOT_REQUIRED;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentInfoCallback onSuccess,
            ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public void zzb(UserMessagingPlatform.OnConsentFormLoadSuccessListener onLoaded,
            UserMessagingPlatform.OnConsentFormLoadFailureListener onError) {
        onLoaded.onConsentFormLoadSuccess(new ConsentForm());
    }

    public void zze(Activity activity, FormResultCallback callback) {
        callback.onConsentFormResult(null);
    }
}
