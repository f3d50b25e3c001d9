package app.ulong;

/**
 * The "no value" result the template screen's suspend lambdas return (a).
 */
public final class z_2 {
    public static final z_2 a = new z_2();

    private z_2() {
    }
}
