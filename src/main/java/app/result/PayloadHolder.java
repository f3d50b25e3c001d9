/*
 * Pairs an arbitrary payload object with the error record inherited from ErrorHolder.
 */
package app.result;

public final class PayloadHolder extends ErrorHolder {
   public Object payload;
}
