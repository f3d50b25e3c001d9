// Stand-in for Google Mobile Ads' LoadAdError. The stand-in fills only unit ids of AdMob's form
// (ca-app-pub-<publisher>/<unit>); any other id, e.g. a unit the ads config marks unusable, gets no fill.
package com.google.android.gms.ads;

import java.util.regex.Pattern;

public class LoadAdError extends AdError {
    private static final Pattern UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The no-fill error for a unit id the stand-in network cannot fill, or null when it fills it. */
    public static LoadAdError forUnit(String adUnitId) {
        if (adUnitId != null && UNIT_ID.matcher(adUnitId).matches()) {
            return null;
        }
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }
}
