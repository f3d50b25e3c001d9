// Stand-in for Google Play Billing's client, as far as the app's code names it (a response code).
// The app buys through the Qonversion stand-in, which reaches no store.
package com.android.billingclient.api;

public abstract class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
    }
}
