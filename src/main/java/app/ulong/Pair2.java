package app.ulong;

/**
 * A key and its value, as the analytics and navigation helpers take them.
 */
public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
