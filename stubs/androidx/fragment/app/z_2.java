// Stand-in for the library's "no when-branch matched" error thrown by exhaustive enum switches.
package androidx.fragment.app;

public final class z_2 extends RuntimeException {
    public z_2(int unused1, int unused2) {
        super("No branch matched");
    }
}
