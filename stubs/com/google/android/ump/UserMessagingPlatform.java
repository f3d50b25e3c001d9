// Stand-in for Google UMP's UserMessagingPlatform: the consent information of this app. Nothing leaves the machine.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;

import consent.FormError;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return zza.zza(context).zzc();
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
