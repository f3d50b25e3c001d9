// Stand-in for Google UMP's internal entry: zza(context) gives the app's consent component, zzc() its
// consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private final Context context;

    private zza(Context context) {
        this.context = context;
    }

    public static zza zza(Context context) {
        return new zza(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public zzj zzc() {
        return new zzj(context);
    }
}
