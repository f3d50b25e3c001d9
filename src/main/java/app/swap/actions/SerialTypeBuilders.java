package app.swap.actions;

/**
 * A Kotlin-serialization descriptor builder and a Kotlin-reflection type lookup.
 */
public final class SerialTypeBuilders {
    private SerialTypeBuilders() {
    }

    // A serial descriptor of the given name (its kind, type parameters and element builder are
    // not kept).
    public static rq.g_2 buildSerialDescriptor(String name, rq.o_2 kind, rq.g_2[] typeParameters, fq.e_2 builder) {
        return new rq.g_2(name);
    }

    // The type found in the module under the name: the given one.
    public static q.g_2 findTypeInModule(Object module, ep.f_2 name, q.g_2 type) {
        return type;
    }
}
