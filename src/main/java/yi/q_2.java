package yi;


/**
 * Kotlin's Result and launch helpers, and two Kotlin-serialization/reflection builders, under
 * their shortened names.
 */
public final class q_2 {
    private q_2() {
    }

    // A serial descriptor of the given name (its kind, type parameters and element builder are
    // not kept).
    public static rq.g_2 u(String name, rq.o_2 kind, rq.g_2[] typeParameters, fq.e_2 builder) {
        return new rq.g_2(name);
    }

    // The type found in the module under the name: the given one.
    public static q.g_2 Y(Object module, ep.f_2 name, q.g_2 type) {
        return type;
    }
}
