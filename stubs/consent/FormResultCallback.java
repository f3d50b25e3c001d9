// Stand-in for Google UMP's consent form dismissed listener: null when the form closed without error.
package consent;

public interface FormResultCallback {
    void onConsentFormResult(FormError formError);
}
