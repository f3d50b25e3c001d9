/*
 * Passes a consent form load failure to the error listener given at construction. The listener's
 * return value is dropped.
 */
package handlers;

import com.google.android.ump.UserMessagingPlatform;

import consent.FormError;
import functions.FaceSelectionListener;

/** Hands a consent form load failure to the error action. */
public final class ErrorCallback implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final FaceSelectionListener onError;
    public final int kind;

    public ErrorCallback(FaceSelectionListener onError, int kind) {
        this.onError = onError;
        this.kind = kind;
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        // The FormError itself is passed, so the listener gets the failure's details.
        onError.invoke(error);
    }
}
