// Stand-in for Firebase Auth's reCAPTCHA project config: zzb tells whether a sign-in provider requires reCAPTCHA.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.Set;

public final class zzafn {
    private final Set<String> enforcedProviders;

    public zzafn(Set<String> enforcedProviders) {
        this.enforcedProviders = enforcedProviders;
    }

    public boolean zzb(String provider) {
        return enforcedProviders.contains(provider);
    }
}
