// Stand-in for the Facebook SDK's wrapper around Google Play Billing that reads purchase history to
// log in-app purchases as app events. No store is reached (the app buys through the Qonversion
// stand-in), so no history or product details are ever found.
package billing;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BillingClientWrapper {
    public static com.facebook.i_2 instance;

    public final Set<String> historyPurchases = new HashSet<>();

    /** Looks up the products of purchaseIds, then runs then; with no store nothing is found. */
    public void queryDetails(List<String> purchaseIds, Runnable then) {
        then.run();
    }
}
