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

    // Missing strings become empty, so every position reads as not consented and the result is
    // false.
    String str = sharedPreferences.getString("IABTCF_PurposeConsents", "");
    if (str == null) {
      str = "";
    }
    String str2 = sharedPreferences.getString("IABTCF_VendorConsents", "");
    if (str2 == null) {
      str2 = "";
    }
    String str3 = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
    if (str3 == null) {
      str3 = "";
    }
    String str4 = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");
    if (str4 == null) {
      str4 = "";
    }
    // Vendor positions are also 1-based, so vendor 755 needs a string at least 755 characters
    // long.
    int i = 755;
    boolean vendorConsented = hasConsentAt(i, str2);
    boolean vendorInterestAllowed = hasConsentAt(i, str3);

    Iterable purposes = (Iterable) ArrayUtils.toList(new Integer[]{1, 3, 4});
    if (!(purposes instanceof Collection) || !((Collection) purposes).isEmpty()) {
      for (Object purpose : purposes) {
        if (!hasConsentAt(((Number) purpose).intValue(), str)) {
          return false;
        }
      }
    }

    if (vendorConsented) {
      Iterable features = (Iterable) ArrayUtils.toList(new Integer[]{2, 7, 9, 10});
      if (features instanceof Collection && ((Collection) features).isEmpty()) {
        return true;
      }
      for (Object feature : features) {
        int index = ((Number) feature).intValue();
        if (hasConsentAt(index, str4) && vendorInterestAllowed || hasConsentAt(index, str) && vendorConsented) {
          continue;
        }
        return false;
      }
      return true;
    }
    return false;
  }


  /**
   * Checked in this order: full consent, then none at all, then partial with the two counts.
   */
  public static void showConsentResult(Activity activity, adapi.ConsentForm consentForm, boolean z) {
    if (isConsentGiven(activity)) {
      consentForm.onConsentGranted(z);
    } else if (countPurposeConsents(activity) == 0 && countVendorConsents(activity) == 0) {
      consentForm.onNoConsent();
    } else {
      consentForm.onPartialConsent(countPurposeConsents(activity), countVendorConsents(activity));
    }
  }

  /**
   * Counts every non-'0' character, so "11010" gives 3. A missing key reads as "0" and gives 0.
   */
  public static int countPurposeConsents(Context context) {
    String purposeConsents = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", "0");

    if (purposeConsents != null) {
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

  /**
   * Positions are 1-based: for "1011", index 3 reads charAt(2), which is '1'. Positions past the
   * end count as no consent, and index must be at least 1.
   */
  public static boolean hasConsentAt(int index, String consentString) {
    return consentString.length() >= index && consentString.charAt(index - 1) == '1';
  }

  public static void markConsentMessageShown(Activity context) {
    // apply() writes to disk in the background, but the value is readable in memory at once.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_show_consent_msg_before", true).apply();
  }
}
