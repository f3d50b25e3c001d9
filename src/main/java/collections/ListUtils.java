/*
 * Reads and builds lists for Java callers. firstOrNull returns null for an empty input, and the
 * lists it builds are new copies or immutable singletons.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers, as Kotlin's firstOrNull, toMutableList and listOf. */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }

    /**
     * The result is immutable, and a null element is allowed.
     */
    public static List listOf(Object element) {
        return java.util.Collections.singletonList(element);
    }
}
