/*
 * Wraps Kotlin's lazy in an anonymous Lazy that forwards both members to it.
 */
package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    // Synchronized lazy value built by the given initializer.
    public static Lazy<Object> create(Function0 initializer) {
        Lazy<Object> lazy = LazyKt.lazy(initializer);
        // The wrapper keeps the backing lazy's single initialisation and its synchronisation.
        return new Lazy<Object>() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                // Turns true only once getValue has run the initializer.
                return lazy.isInitialized();
            }
        };
    }
}
