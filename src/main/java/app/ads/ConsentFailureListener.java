/*
 * Reports a consent-information update failure to a ConsentForm at most once per shared flag. The
 * AtomicBoolean comes from the caller and may be shared with other listeners, so whichever
 * listener clears it first is the only one that calls onError.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

import adapi.ConsentForm;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentInformation;

public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final int kind;
    public final AtomicBoolean errorCalled;
    public final ConsentForm resultForm;

    public ConsentFailureListener(AtomicBoolean errorCalled, ConsentForm resultForm, int kind) {
        this.kind = kind;
        this.errorCalled = errorCalled;
        this.resultForm = resultForm;
    }

    @Override
    public void onConsentInfoUpdateFailure(consent.FormError error) {
        ConsentForm resultForm = this.resultForm;
        AtomicBoolean errorCalled = this.errorCalled;

        switch (this.kind) {
            case 0: {
                // getAndSet(false) reads and clears the flag in one step, so only one report gets
                // through while the flag was true. A null error then throws instead of reaching
                // onError.
                if (errorCalled.getAndSet(false)) {
                    Intrinsics.checkNotNull(error);
                    resultForm.onError(error);
                }
                return;
            }
            default: {
                if (errorCalled.getAndSet(false)) {
                    Intrinsics.checkNotNull(error);
                    resultForm.onError(error);
                }
                return;
            }
        }
    }
}
