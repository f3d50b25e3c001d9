// Stand-in for Google Play Billing's proxy activity that hosts a billing dialog and sends its result
// to e (see BillingClient.java).
package com.android.billingclient.api;

import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

public class ProxyBillingActivityV2 extends ComponentActivity {
    public ResultReceiver e;
}
