package app.ulong;

/**
 * The single "no value" result that the app's suspend lambdas and callbacks return.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
