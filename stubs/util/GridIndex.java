// Stand-in for Kotlin's check that a lambda's unused argument is the Unit it expects.
package util;

public final class GridIndex {
    private GridIndex() {
    }

    public static void check(Object value) {
    }
}
