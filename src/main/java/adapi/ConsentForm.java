package adapi;

import consent.FormError;

/** Hears the outcome of the consent flow. */
public interface ConsentForm {
    void onConsentGranted(boolean showMessage);

    void onNoConsent();

    void onPartialConsent(int purposeCount, int vendorCount);

    void onConsentNotRequired();

    void onFormShowing();

    void onError(FormError error);
}
