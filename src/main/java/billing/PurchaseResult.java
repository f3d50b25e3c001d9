/*
 * Purchase outcome read by IapPurchaseCallback; success false triggers the error toast.
 */
package billing;

public final class PurchaseResult {
    public boolean success;
    public String purchaseId;
    public String message;
}
