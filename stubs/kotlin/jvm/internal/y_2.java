// Stand-in for Kotlin's reflection factory under its renamed name: b gives the Kotlin class of a Java class.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public class y_2 {
    public KClass b(Class<?> klass) {
        return Reflection.getOrCreateKotlinClass(klass);
    }
}
