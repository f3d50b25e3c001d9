/*
 * Holds one fragment reference and has no behaviour of its own.
 */
package app.trending;

public final class TrendingRef {

    public final TrendingFragment fragment;

    public TrendingRef(TrendingFragment fragment) {
        this.fragment = fragment;
    }
}
