// Stand-in for the Facebook SDK's web dialog under its renamed name; its close button cancels it.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class WebDialog extends Dialog {
    public static int o;

    public WebDialog(Context context) {
        super(context);
    }
}
