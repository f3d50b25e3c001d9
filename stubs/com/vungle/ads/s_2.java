// Stand-in for the Vungle SDK's bid reporting: the win/loss notice stays on this machine, so it is dropped.
package com.vungle.ads;

import com.vungle.ads.internal.protos.g_2;

public final class s_2 {
    private s_2() {
    }

    public static void b(g_2 reason, String placementId, String eventId, String winUrl, String lossUrl) {
    }
}
