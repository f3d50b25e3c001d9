package fn;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list helpers under their shortened names.
 */
public final class q_2 {
    private q_2() {
    }

    // The element at index, or null when the index is outside the list.
    public static Object m1(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    // A copy of the list.
    public static List N1(List list) {
        return CollectionsKt.toList(list);
    }
}
