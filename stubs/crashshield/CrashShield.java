// Stand-in for the Facebook SDK's crash shield: a class that threw is switched off from then on.
package crashshield;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShield {
    private static final Set<Object> crashed = Collections.synchronizedSet(new HashSet<>());

    private CrashShield() {
    }

    public static boolean isCrashing(Object owner) {
        return crashed.contains(owner);
    }

    public static void handle(Object owner, Throwable error) {
        crashed.add(owner);
    }
}
