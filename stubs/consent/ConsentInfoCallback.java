// Stand-in for Google UMP's consent information update success listener.
package consent;

public interface ConsentInfoCallback {
    void onConsentInfoUpdateSuccess();
}
