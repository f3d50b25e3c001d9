/*
 * Static helpers that read the IAB TCF consent strings from the default SharedPreferences and turn
 * them into a consent outcome. showConsentResult combines isConsentGiven with the two counts to
 * call exactly one of the ConsentForm's granted, no-consent or partial methods. hasConsentAt is
 * the one-based character test shared by the checks.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;

import collections.ArrayUtils;
import text.StringUtils;
import android.preference.PreferenceManager;

public final class ConsentUtils {

  // Reads the IAB TCF strings: purposes 1, 3 and 4 need consent, vendor 755 needs consent,
  // and purposes 2, 7, 9 and 10 need consent or legitimate interest.
  public static boolean isConsentGiven(Activity activity) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);

    String purposeConsents = sharedPreferences.getString("IABTCF_PurposeConsents", "");
    // Null is replaced by an empty string, so hasConsentAt never receives null; an empty string
    // fails every check.
    if (purposeConsents == null) {
      purposeConsents = "";
    }
    String vendorConsents = sharedPreferences.getString("IABTCF_VendorConsents", "");
    if (vendorConsents == null) {
      vendorConsents = "";
    }
    String vendorLegitimateInterests = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
    if (vendorLegitimateInterests == null) {
      vendorLegitimateInterests = "";
    }
    String purposeLegitimateInterests = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");
    if (purposeLegitimateInterests == null) {
      purposeLegitimateInterests = "";
    }
    int vendorId = 755;
    boolean vendorConsented = hasConsentAt(vendorId, vendorConsents);
    boolean vendorInterestAllowed = hasConsentAt(vendorId, vendorLegitimateInterests);

    // Purposes 1, 3 and 4 are checked first. With PurposeConsents "1101", purpose 3 reads '0' and
    // the method returns false before the vendor bits matter.
    Iterable purposes = ArrayUtils.toList(new Integer[]{1, 3, 4});
    if (!(purposes instanceof Collection) || !((Collection) purposes).isEmpty()) {
      for (Object purpose : purposes) {
        if (!hasConsentAt(((Number) purpose).intValue(), purposeConsents)) {
          return false;
        }
      }
    }

    if (vendorConsented) {
      Iterable interestPurposes = ArrayUtils.toList(new Integer[]{2, 7, 9, 10});
      if (interestPurposes instanceof Collection && ((Collection) interestPurposes).isEmpty()) {
        return true;
      }
      for (Object purpose : interestPurposes) {
        int index = ((Number) purpose).intValue();
        // Inside this branch vendorConsented is true, so each of purposes 2, 7, 9 and 10 passes
        // with its consent bit alone. It also passes with its legitimate-interest bit when the
        // vendor's legitimate-interest bit is set.
        if (hasConsentAt(index, purposeLegitimateInterests) && vendorInterestAllowed || hasConsentAt(index, purposeConsents) && vendorConsented) {
          continue;
        }
        return false;
      }
      return true;
    }
    return false;
  }


  public static void showConsentResult(Activity activity, adapi.ConsentForm consentForm, boolean showMessage) {
    if (isConsentGiven(activity)) {
      consentForm.onConsentGranted(showMessage);
    } else if (countPurposeConsents(activity) == 0 && countVendorConsents(activity) == 0) {
      consentForm.onNoConsent();
    } else {
      consentForm.onPartialConsent(countPurposeConsents(activity), countVendorConsents(activity));
    }
  }

  public static int countPurposeConsents(Context context) {
    // A missing key reads as "0", which counts as zero.
    String purposeConsents = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", "0");

    if (purposeConsents != null) {
      // Every '0' is replaced with an empty string and what remains is counted, so any other
      // character counts as granted: "1011" gives 3.
      String grantedPurposes = StringUtils.replace(purposeConsents, "0", "");
      return grantedPurposes.length();
    }
    return 0;
  }

  public static int countVendorConsents(Context context) {
    String vendorConsents = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_VendorConsents", "0");

    if (vendorConsents != null) {
      String grantedVendors = StringUtils.replace(vendorConsents, "0", "");
      return grantedVendors.length();
    }
    return 0;
  }

  public static boolean hasConsentAt(int index, String consentString) {
    // The index is one-based, so index 3 reads charAt(2). A string shorter than the index returns
    // false without reading, as with index 5 on "1101". Index 0 passes the length test and reaches
    // charAt(-1), so callers must pass 1 or more.
    return consentString.length() >= index && consentString.charAt(index - 1) == '1';
  }

  public static void markConsentMessageShown(Activity activity) {
    // apply() updates the in-memory preferences at once and writes to disk in the background.
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_show_consent_msg_before", true).apply();
  }
}
