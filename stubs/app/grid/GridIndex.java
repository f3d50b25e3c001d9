// Stand-in for Lottie's font-character hash step: folds a string's hash into a seed.
package app.grid;

public final class GridIndex {
    private GridIndex() {
    }

    public static int mixHash(String value, int seed, int multiplier) {
        return (seed + value.hashCode()) * multiplier;
    }
}
