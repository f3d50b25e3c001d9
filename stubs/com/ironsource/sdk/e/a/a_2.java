// Stand-in for IronSource's Open Measurement settings: no OMID library here.
package com.ironsource.sdk.e.a;

public final class a_2 {
    public static final String OMID_LIB_VERSION = "";

    private a_2() {
    }
}
