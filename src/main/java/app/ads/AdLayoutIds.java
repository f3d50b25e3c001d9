/*
 * Exposes two fixed integer identifiers through one shared static array.
 */
package app.ads;

public abstract class AdLayoutIds {
    public static final int[] layoutIds = {2130968629, 2130969597};
}
