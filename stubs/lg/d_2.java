// Stand-in for Google UMP's consent information update failure listener.
package lg;

import consent.FormError;

public interface d_2 {
    void onConsentInfoUpdateFailure(FormError error);
}
