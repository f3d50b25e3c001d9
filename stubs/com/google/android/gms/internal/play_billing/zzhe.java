// Stand-in for a Play Billing library internal: a holder whose zzc gives its value (CodecDispatcher's ValueMapper).
package com.google.android.gms.internal.play_billing;

public abstract class zzhe {
    public abstract Object zzc();
}
