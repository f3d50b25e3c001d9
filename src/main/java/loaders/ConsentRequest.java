/*
 * Waits for the consent form to load, then shows it over the stored activity. The success and
 * error actions go to a ConsentFormCallback built for that showing.
 */
package loaders;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.ConsentFormCallback;
import functions.ConfirmAction;
import functions.FaceSelectionListener;

/** Shows the consent form once it has loaded; its result goes to the success or error action. */
public final class ConsentRequest implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    /**
     * The activity is held from construction until the form loads, and the form is shown on it.
     */
    public final Activity activity;
    public final FaceSelectionListener onError;
    public final ConfirmAction onSuccess;
    public final int kind;

    public ConsentRequest(Activity activity, FaceSelectionListener onError, ConfirmAction onSuccess, int kind) {
        this.activity = activity;
        this.onError = onError;
        this.onSuccess = onSuccess;
        this.kind = kind;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        // A new callback is made for each loaded form, so that form reports to the actions given
        // to this request.
        form.show(activity, new ConsentFormCallback(onSuccess, onError));
    }
}
