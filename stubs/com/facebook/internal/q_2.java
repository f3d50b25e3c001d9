// Stand-in for the Facebook SDK's feature switches.
package com.facebook.internal;

public enum q_2 {
    AAM,
    RestrictiveDataFiltering,
    PrivacyProtection,
    EventDeactivation,
    IapLogging
}
