// Stand-in for the Vungle SDK's bid outcome (win or loss reason).
package com.vungle.ads.internal.protos;

public enum g_2 {
    WIN,
    LOSS
}
