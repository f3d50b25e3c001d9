// Stand-in for the Facebook SDK's feature manager: the features are switched by Facebook's server, so
// here none is on and no feature callback runs.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.List;

public final class FeatureManager {
    public static final List<r_2> checked = new ArrayList<>();

    private FeatureManager() {
    }

    public static void c(r_2 check) {
        checked.add(check);
    }

    /** The feature switches. */
    public enum Feature {
        AAM,
        RestrictiveDataFiltering,
        PrivacyProtection,
        EventDeactivation,
        IapLogging
    }
}
