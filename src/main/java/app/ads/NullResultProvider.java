/*
 * Shared, stateless Function0 for callers that need a supplier giving no value; use INSTANCE.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

/**
 * Function that always returns null.
 */
public final class NullResultProvider implements Function0 {

    public static final NullResultProvider INSTANCE = new NullResultProvider();

    @Override
    public final Object invoke() {
        return null;
    }

}
