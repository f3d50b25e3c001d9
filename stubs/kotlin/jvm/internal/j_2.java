// Stand-in for the Facebook SDK's debug switch under its renamed name: when set, misuse throws instead of passing.
package kotlin.jvm.internal;

public final class j_2 {
    public static boolean a_5;

    private j_2() {
    }
}
