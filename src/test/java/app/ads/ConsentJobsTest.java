/*
 * Checks the consent rules and listeners under Robolectric by writing IABTCF strings into default
 * shared preferences and recording the ConsentForm callbacks each path calls. The recording form
 * appends one entry per callback, so each test compares the exact sequence.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.consent_sdk.zza;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import adapi.ConsentForm;
import consent.FormError;

@RunWith(RobolectricTestRunner.class)
public class ConsentJobsTest {
    private Activity activity;
    private SharedPreferences preferences;
    /**
     * A fresh list per test, since JUnit builds a new instance for each test method.
     */
    private final List<String> heard = new ArrayList<>();
    private final ConsentForm form = new ConsentForm() {
        @Override
        public void onConsentGranted(boolean showMessage) {
            heard.add("granted");
        }

        @Override
        public void onNoConsent() {
            heard.add("none");
        }

        @Override
        public void onPartialConsent(int purposeCount, int vendorCount) {
            heard.add("partial " + purposeCount + "/" + vendorCount);
        }

        @Override
        public void onConsentNotRequired() {
            heard.add("not required");
        }

        @Override
        public void onFormShowing() {
            heard.add("form");
        }

        @Override
        public void onError(FormError error) {
            heard.add("error");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Builds 755 flags where only the last one, at index 754, is 1, since vendor positions count
     * from 1.
     */
    private static String vendor755() {
        StringBuilder vendors = new StringBuilder();
        for (int i = 1; i <= 755; i++) {
            vendors.append(i == 755 ? '1' : '0');
        }
        return vendors.toString();
    }

    /**
     * apply updates the in-memory preferences at once, so the next read in the same test sees both
     * strings.
     */
    private void store(String purposes, String vendors) {
        preferences.edit().putString("IABTCF_PurposeConsents", purposes).putString("IABTCF_VendorConsents", vendors)
                .apply();
    }

    @Test
    public void consentNeedsPurposes134AndVendor755AndPurpose2ByConsentOrInterest() {
        store("1111111111", vendor755());
        assertTrue(ConsentUtils.isConsentGiven(activity));

        // Each step changes one flag against the granting baseline; position 0 is purpose 1.
        store("0111111111", vendor755());
        assertFalse("purpose 1 refused", ConsentUtils.isConsentGiven(activity));

        // A one-character vendor string has no position 755, so vendor 755 reads as refused.
        store("1111111111", "1");
        assertFalse("vendor 755 refused", ConsentUtils.isConsentGiven(activity));

        store("1011111111", vendor755());
        assertFalse("purpose 2 refused", ConsentUtils.isConsentGiven(activity));
        // Only position 1 is set here, which is purpose 2, together with vendor 755's interest.
        preferences.edit().putString("IABTCF_PurposeLegitimateInterests", "0100000000")
                .putString("IABTCF_VendorLegitimateInterests", vendor755()).apply();
        assertTrue("purpose 2 by legitimate interest", ConsentUtils.isConsentGiven(activity));
    }

    @Test
    public void withNothingStoredConsentIsNotRequired() {
        new ConsentInfoUpdateListener(zza.zza(activity).zzc(), form, new ConsentUtils(), activity, false,
                new AtomicBoolean(true), new AtomicBoolean(true)).onConsentInfoUpdateSuccess();

        assertEquals(Arrays.asList("not required"), heard);
    }

    @Test
    public void storedConsentIsReportedGrantedPartialOrNone() {
        store("1111111111", vendor755());
        ConsentInfoUpdateListener listener = new ConsentInfoUpdateListener(zza.zza(activity).zzc(), form,
                new ConsentUtils(), activity, false, new AtomicBoolean(true), new AtomicBoolean(true));
        listener.onConsentInfoUpdateSuccess();
        // Purposes 2 and 3 are set with no vendor, which gives partial 2/0.
        store("0110000000", "0");
        listener.onConsentInfoUpdateSuccess();
        store("0000000000", "0");
        listener.onConsentInfoUpdateSuccess();

        assertEquals(Arrays.asList("granted", "partial 2/0", "none"), heard);
    }

    @Test
    public void thePrivacyOptionsFormIsShownOnceAndItsResultReportedOnce() {
        // Purpose 1 is missing, so vendor 755 alone makes this partial 2/1 rather than granted.
        store("0110000000", vendor755());
        AtomicBoolean errorCalled = new AtomicBoolean(true);
        AtomicBoolean successCalled = new AtomicBoolean(true);
        // Shares errorCalled and successCalled with the result listener below, and those shared
        // flags keep that later result from being reported.
        new ConsentSuccessListener(true, new ConsentUtils(), activity, form, errorCalled, successCalled, false)
                .onConsentInfoUpdateSuccess();
        // A second result of the same form is dropped.
        new ConsentFormResultListener(errorCalled, form, successCalled, new ConsentUtils(), activity, false)
                .onConsentFormResult(null);

        assertEquals(Arrays.asList("form", "partial 2/1"), heard);
        assertTrue(preferences.getBoolean("is_show_consent_msg_before", false));
    }
}
