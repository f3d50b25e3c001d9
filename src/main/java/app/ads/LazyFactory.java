/*
 * Builds a new ConsentUtils on each invoke; the kind number is stored but does not change the
 * result.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

/** Builds AdManager's consent helper. */
public final class LazyFactory implements Function0<Object> {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ConsentUtils();
    }
}
