package grid;

/** Refuses a value that has no place in the grid. */
public final class GridIndex {
    private GridIndex() {
    }

    public static void reject(Object value) {
        throw new IllegalArgumentException("No grid index for " + value);
    }
}
