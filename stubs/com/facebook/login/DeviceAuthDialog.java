// Stand-in for the Facebook SDK's device-login dialog; the app offers no Facebook login, so it only
// closes itself (g).
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class DeviceAuthDialog extends DialogFragment {
    public static final int n = 0;

    public void g() {
        dismissAllowingStateLoss();
    }
}
