// Stand-in for the Facebook SDK's attribution identifiers (none on this machine).
package com.facebook.internal;

public final class c_2 {
    public final String attributionId;

    public c_2(String attributionId) {
        this.attributionId = attributionId;
    }
}
