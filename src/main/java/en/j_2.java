package en;

/**
 * A pair of values: c first, d second.
 */
public final class j_2 {
    public final Object c;
    public final Object d;

    public j_2(Object c, Object d) {
        this.c = c;
        this.d = d;
    }
}
