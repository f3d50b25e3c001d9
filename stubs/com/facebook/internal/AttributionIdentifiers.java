// Stand-in for the Facebook SDK's attribution identifiers (none on this machine).
package com.facebook.internal;

public final class AttributionIdentifiers {
    public final String attributionId;

    public AttributionIdentifiers(String attributionId) {
        this.attributionId = attributionId;
    }
}
